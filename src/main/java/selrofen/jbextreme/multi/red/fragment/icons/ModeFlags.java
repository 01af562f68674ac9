package selrofen.jbextreme.multi.red.fragment.icons;

/**
 * Set by MainActivity when another app asks for an icon while DocksStore.docks is null.
 */
public final class ModeFlags {

    /** Nothing acts on it. */
    public static boolean enabled;
}
