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
    ItemViewHolder() {
        // does nothing!
    }

    /** The label. */
    TextView label;
    
    /** The icon. */
    ImageView icon;
}
