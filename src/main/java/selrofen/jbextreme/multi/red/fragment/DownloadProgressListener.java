/*
 * Turns image-loader byte progress into a whole-number percentage on the progress bar of one
 * wallpaper tile.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;

final class DownloadProgressListener implements ImageLoadingProgressListener
{
	final WallpaperFragment fragment;
	final WallpaperViewHolder holder;
	
	DownloadProgressListener(final WallpaperFragment fragment, final WallpaperViewHolder holder)
	{
		this.fragment = fragment;
		this.holder = holder;
	}
	
	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total)
	{
		// Float math keeps the fraction. For example, 512 of 2048 gives 25.0, which rounds to 25.
		holder.progressBar.setProgress(Math.round(100.0f * current / total));
    }
}
