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
    RightItemViewHolder() {
        // does nothing!
    }

    /** The label. */
    TextView label;
    
    /** The icon. */
    ImageView icon;
}
