/*
 * Caches a docks row's thumbnail, overlay and progress views, sparing getItemView repeated
 * findViewById lookups.
 */
package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class DocksViewHolder {

    DocksViewHolder() {
    }

    ImageView thumb;
    View overlay;
    ProgressBar progress;
}
