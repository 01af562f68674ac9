package selrofen.jbextreme.multi.red.wallpaper.core;

/**
 * Neither field has an initializer, so both start at 0.
 */
public final class GridDefaults
{
	public static int defaultRows;
	public static int defaultColumns;
}
