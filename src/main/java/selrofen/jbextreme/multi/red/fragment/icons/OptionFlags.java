package selrofen.jbextreme.multi.red.fragment.icons;

/**
 * Asks the icons pager to rebuild its adapter on its next resume.
 */
public final class OptionFlags {

    /** Cleared by the pager once used; nothing sets it. */
    public static boolean enabled;
}
