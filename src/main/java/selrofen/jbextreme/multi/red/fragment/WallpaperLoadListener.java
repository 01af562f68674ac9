package selrofen.jbextreme.multi.red.fragment;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the progress bar when a load begins and hides it in both other callbacks.
 */
final class WallpaperLoadListener extends com.e.a.b.a.m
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
	public final void a()
	{
		// Resetting to 0 stops a reused tile from showing the previous download's progress.
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void b()
	{
		holder.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public final void a(final Bitmap bitmap)
	{
		holder.progressBar.setVisibility(View.GONE);
	}
}
