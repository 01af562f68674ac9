/*
 * Holds a global pick flag that both icon fragments read once on activity creation.
 */
package selrofen.jbextreme.multi.red.fragment.icons;

public final class UiFlags {

    public static void enable() {
        enabled = true;
    }

    public static boolean enabled;
}
