/*
 * Holds one wallpaper tile's thumbnail and progress bar, kept in the view's tag.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class WallpaperViewHolder 
{
	ImageView thumbnail;
	ProgressBar progressBar;
}
