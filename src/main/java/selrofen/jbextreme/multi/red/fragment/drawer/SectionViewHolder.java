package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.TextView;

/**
 * ViewHolder
 */
final class SectionViewHolder {

    /**
     * Instantiates a new section view holder.
     * 
     * @param localDrawerItemAdapter the local drawer item adapter
     */
    private SectionViewHolder(DrawerItemAdapter localDrawerItemAdapter) {
        // The holder keeps a reference to its adapter for as long as the row view holds it as a
        // tag.
        adapter = localDrawerItemAdapter;
    }

    /**
     * Instantiates a new section view holder.
     * 
     * @param localDrawerItemAdapter the local drawer item adapter
     * @param signature the signature
     */
    SectionViewHolder(DrawerItemAdapter localDrawerItemAdapter, byte signature) {
        // The byte argument is ignored. Only the adapter is passed on.
        this(localDrawerItemAdapter);
    }

    /** The label. */
    TextView label;
    
    /** The adapter. */
    final DrawerItemAdapter adapter;
}
