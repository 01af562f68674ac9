package selrofen.jbextreme.multi.red.fragment.drawer;

/**
 * Base interface for navigation drawer items.
 */
public interface DrawerEntry {

    /**
     * Get the type of drawer item view.
     * @return the view type
     */
    public int getViewType();

    /**
     * Return the title for use with ActionBar
     * @return title
     */
    public String getTitle();
    
    /**
     * Return whether selecting this item should set the title.
     * @return true, if successful
     */
    public boolean hasTitle();

    /**
     * Is this item selectable?
     * @return true, if successful
     */
    public boolean isSelectable();

    /**
     * Get the item id returned when this item is selected.
     * @return the id
     */
    public int getId();
}
