package selrofen.jbextreme.multi.red.fragment.icons;

/**
 * The Class ModeFlags.
 */
public final class ModeFlags {

    /** The enabled. */
    public static boolean enabled;
}
