/*
 * Describes a drawer section label of view type 0 that cannot be selected and reports hasTitle
 * false; its package-private title is read directly by both drawer adapters when they bind the
 * row.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

public final class SectionItem implements DrawerEntry {

    private SectionItem() {
    }

    @Override
    public final int getViewType() {
        return 0;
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
    String title;

    @Override
    public final boolean hasTitle() {
        return false;
    }
}
