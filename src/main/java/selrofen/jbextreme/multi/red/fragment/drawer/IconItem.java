package selrofen.jbextreme.multi.red.fragment.drawer;

import android.content.Context;

/**
 * Data object for a drawer item.
 */
public final class IconItem implements DrawerEntry {

    /**
     * Instantiates a new icon item.
     */
    private IconItem() {
        
    }

    /**
     * Creates an icon item.
     * 
     * @param id the id
     * @param title the title
     * @param drawableIcon the drawable icon
     * @param context the context
     * @return the icon item
     */
    public static IconItem create(int id, String title, String drawableIcon, Context context) {
        IconItem item = new IconItem();
        item.id = id;
        item.title = title;
        // getIdentifier returns 0 when no drawable has this name in the app package, and the row
        // then shows no icon image.
        item.icon = context.getResources().getIdentifier(drawableIcon, "drawable", context.getPackageName());
        // Icon items always apply their title when selected.
        item.showTitle = true;
        return item;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean isSelectable() {
        // Icon items are always selectable. They are the only entry type the lists pass to the
        // click listener.
        return true;
    }
    
    @Override
    public final boolean hasTitle() {
        return showTitle;
    }

    /** The icon. */
    int icon;
    
    /** The show title. */
    private boolean showTitle;
    
    /** The title. */
    String title;
    
    /** The id. */
    private int id;
}
