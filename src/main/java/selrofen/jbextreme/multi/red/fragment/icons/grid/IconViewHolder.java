package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class IconViewHolder
{

    private IconViewHolder()
    {
    }

    /**
     * The byte argument is ignored. This constructor only calls the private one.
     */
    IconViewHolder(byte byte0)
    {
        this();
    }

    ImageView thumb;
    View overlay;
    ProgressBar progress;
}
