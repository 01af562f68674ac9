package selrofen.jbextreme.multi.red.util.settings;

/**
 * These flags are held only in memory and reset when the process restarts: gridRequestServed
 * starts true and the other three false. wallpaperOpen: a full wallpaper is shown, so Back returns
 * to the grid. categoriesLoaded: the wallpaper category list is loaded. gridRequestServed: no
 * request for the wallpaper grid waits for the list. wallpaperPickMode: the activity was asked to
 * set a wallpaper.
 */
public final class FlagSettings {
	public static boolean wallpaperOpen;
	public static boolean wallpaperPickMode;
	public static boolean categoriesLoaded = false;
	public static boolean gridRequestServed = true;

	public static boolean isWallpaperPickMode() {
		return wallpaperPickMode;
	}

	public static void setWallpaperPickMode(boolean wallpaperPickMode) {
		FlagSettings.wallpaperPickMode = wallpaperPickMode;
	}

	public static boolean isWallpaperOpen() {
		return wallpaperOpen;
	}

	public static void setWallpaperOpen(boolean wallpaperOpen) {
		FlagSettings.wallpaperOpen = wallpaperOpen;
	}

	public static boolean isCategoriesLoaded() {
		return categoriesLoaded;
	}

	public static void setCategoriesLoaded(boolean categoriesLoaded) {
		FlagSettings.categoriesLoaded = categoriesLoaded;
	}

	public static boolean isGridRequestServed() {
		return gridRequestServed;
	}

	public static void setGridRequestServed(boolean gridRequestServed) {
		FlagSettings.gridRequestServed = gridRequestServed;
	}
}
