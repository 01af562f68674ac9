package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
final class RightItemViewHolder {

    /**
     * Instantiates a new right item view holder.
     */
    private RightItemViewHolder() {
        // does nothing!
    }

    /**
     * Instantiates a new right item view holder.
     * 
     * @param signature the signature
     */
    RightItemViewHolder(byte signature) {
        // The byte argument is ignored. This constructor only calls the private no-argument one.
        this();
    }

    /** The label. */
    TextView label;
    
    /** The icon. */
    ImageView icon;
}
