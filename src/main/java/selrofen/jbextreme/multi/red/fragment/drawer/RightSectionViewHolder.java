package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.TextView;

/**
 * ViewHolder
 */
final class RightSectionViewHolder {

    /**
     * Instantiates a new right section view holder.
     * 
     * @param rightDrawerItemAdapter the right drawer item adapter
     */
    RightSectionViewHolder(RightDrawerItemAdapter rightDrawerItemAdapter) {
        // The holder keeps a reference to its adapter for as long as the row view holds it as a
        // tag.
        this.adapter = rightDrawerItemAdapter;
    }

    /** The label. */
    TextView label;
    
    /** The adapter. */
    final RightDrawerItemAdapter adapter;
}
