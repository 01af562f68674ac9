/*
 * Declares an empty final class with no fields or methods of its own.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

public final class Placeholder
{
}
