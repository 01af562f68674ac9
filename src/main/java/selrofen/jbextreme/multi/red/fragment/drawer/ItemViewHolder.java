package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
final class ItemViewHolder {

    /**
     * Instantiates a new item view holder.
     */
    private ItemViewHolder() {
        // does nothing!
    }

    /**
     * Instantiates a new item view holder.
     * 
     * @param signature the signature
     */
    ItemViewHolder(byte signature) {
        // The byte argument is ignored. This constructor only delegates to the private one.
        this();
    }

    /** The label. */
    TextView label;
    
    /** The icon. */
    ImageView icon;
}
