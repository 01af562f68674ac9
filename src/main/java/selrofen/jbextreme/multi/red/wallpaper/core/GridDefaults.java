package selrofen.jbextreme.multi.red.wallpaper.core;

/**
 * The size the wallpaper is cropped to, set by WallpaperApplyTask. Neither field has an
 * initializer, so both start at 0.
 */
public final class GridDefaults
{
	public static int width;
	public static int height;
}
