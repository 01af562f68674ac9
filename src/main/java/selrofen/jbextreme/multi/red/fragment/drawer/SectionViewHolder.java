package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.TextView;

/**
 * ViewHolder
 */
final class SectionViewHolder {

    /**
     * Instantiates a new section view holder.
     * 
     * @param drawerItemAdapter the drawer item adapter
     */
    SectionViewHolder(DrawerItemAdapter drawerItemAdapter) {
        // The holder keeps a reference to its adapter for as long as the row view holds it as a
        // tag.
        adapter = drawerItemAdapter;
    }

    /** The label. */
    TextView label;
    
    /** The adapter. */
    final DrawerItemAdapter adapter;
}
