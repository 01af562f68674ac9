package selrofen.jbextreme.multi.red.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Shows or hides a tile's progress bar as its thumbnail loads. The bar is reset and shown when
 * loading starts, and hidden on success or failure.
 */
final class WallpaperLoadListener extends SimpleImageLoadingListener
{
	final WallpaperFragment fragment;
	final WallpaperViewHolder holder;
	
	WallpaperLoadListener(final WallpaperFragment fragment, final WallpaperViewHolder holder)
	{
		super();
		
		this.fragment = fragment;
		this.holder = holder;
	}
	
	@Override
	public final void onLoadingStarted(final String imageUri, final View view)
	{
		// Setting progress to 0 first clears any value left on a recycled tile.
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onLoadingFailed(final String imageUri, final View view, final FailReason failReason)
	{
		// The bar is hidden on failure too, leaving the fail placeholder from the display options
		// visible.
		holder.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap)
	{
		holder.progressBar.setVisibility(View.GONE);
	}
}
