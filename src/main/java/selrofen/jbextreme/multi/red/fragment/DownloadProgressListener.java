package selrofen.jbextreme.multi.red.fragment;

/**
 * Turns byte counts into a 0 to 100 bar value.
 */
final class DownloadProgressListener implements com.e.a.b.a.f
{
	final WallpaperFragment fragment;
	final WallpaperViewHolder holder;
	
	DownloadProgressListener(final WallpaperFragment fragment, final WallpaperViewHolder holder)
	{
		this.fragment = fragment;
		this.holder = holder;
	}
	
	@Override
	public final void a(int current, int total)
	{
		// Float math avoids integer division: 512 of 2048 gives 25.
		holder.progressBar.setProgress(Math.round(100.0f * current / total));
    }
}
