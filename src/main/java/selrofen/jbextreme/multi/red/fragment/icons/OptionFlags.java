package selrofen.jbextreme.multi.red.fragment.icons;

/**
 * The Class OptionFlags.
 */
public final class OptionFlags {

    /** The enabled. */
    public static boolean enabled;
}
