/*
 * Action-bar navigation listener that can also refresh and be told which wallpaper was chosen.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import android.app.ActionBar;

public abstract interface WallpaperSelectionListener extends ActionBar.OnNavigationListener
{
	public abstract void refresh();
	public abstract void onWallpaperSelected(Wallpaper wallpaper);
}
