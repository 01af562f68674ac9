/*
 * Holds the scale mode as mutable statics that WallpaperFullFragment.scaleAndCrop reads.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

/**
 * How WallpaperFullFragment.scaleAndCrop fits the source into the target size: centerCrop draws
 * only the middle part matching the target ratio, any other value stretches the whole source.
 */
public final class ScaleMode
{
	public static int centerCrop = 1;
	/**
	 * Starts as centerCrop and can be reassigned from anywhere, since both fields are public and
	 * non-final.
	 */
	public static int current = centerCrop;
}
