/*
 * Describes a drawer header row of view type 2 that cannot be selected and reports hasTitle false;
 * instances come only from createHeader, because the constructor is private.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

public final class HeaderItem implements DrawerEntry {

    private HeaderItem() {
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    /**
     * Creates the header.
     * 
     * @param title the title
     * @return the header item
     */
    public static HeaderItem createHeader(String title) {
        // Only the title is set, so getId returns the default 0.
        HeaderItem h = new HeaderItem();
        h.title = title;
        return h;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final int getId() {
        return id;
    }

    /** The id. */
    private int id;
    
    /** The title. */
    private String title;

    @Override
    public final boolean hasTitle() {
        return false;
    }
}
