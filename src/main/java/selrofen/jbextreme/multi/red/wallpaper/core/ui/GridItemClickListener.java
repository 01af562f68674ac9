/*
 * Callback that gets the adapter position of a tapped grid tile.
 */
package selrofen.jbextreme.multi.red.wallpaper.core.ui;

/**
 * Told the position of the grid tile the user tapped.
 */
public interface GridItemClickListener
{
	void onWallpaperClick(int position);
}
