/*
 * A static registry of drawable ids that cannot be instantiated, filled by the static initialiser.
 * Each section gets one pair of ids, and the same pair is appended to icons, so icons holds all
 * twelve in section order, starting with icon_1.
 */
package selrofen.jbextreme.multi.red.icons.core;

import selrofen.jbextreme.multi.red.R;

import java.util.ArrayList;

/**
 * Drawable ids of the icons the app ships: all of them in icons, two in each of the six
 * sections. Filled once, when the class is first used.
 */
public final class DocksStore {

    /**
     * The lists are mutable and shared; anything added to icons also shows in IconGridLoader's
     * copy and in IconDatabase searches.
     */
    public static final ArrayList<Integer> icons = new ArrayList<Integer>();
    public static final ArrayList<Integer> section1Icons = new ArrayList<Integer>();
    public static final ArrayList<Integer> section2Icons = new ArrayList<Integer>();
    public static final ArrayList<Integer> section3Icons = new ArrayList<Integer>();
    public static final ArrayList<Integer> section4Icons = new ArrayList<Integer>();
    public static final ArrayList<Integer> section5Icons = new ArrayList<Integer>();
    public static final ArrayList<Integer> section6Icons = new ArrayList<Integer>();

    /** Only tested for null by MainActivity's picking branch; nothing sets it. */
    public static ArrayList<Integer> docks;

    static {
        add(section1Icons, R.drawable.icon_1, R.drawable.icon_2);
        add(section2Icons, R.drawable.icon_3, R.drawable.icon_4);
        add(section3Icons, R.drawable.icon_5, R.drawable.icon_6);
        add(section4Icons, R.drawable.icon_7, R.drawable.icon_8);
        add(section5Icons, R.drawable.icon_9, R.drawable.icon_10);
        add(section6Icons, R.drawable.icon_11, R.drawable.icon_12);
    }

    /**
     * Adds both ids to the section first and then to icons, keeping icons in section order.
     * Example: the section 3 call makes section3Icons [icon_5, icon_6] and puts icon_5 and icon_6
     * at positions 4 and 5 of icons.
     */
    private static void add(ArrayList<Integer> section, int first, int second) {
        section.add(first);
        section.add(second);
        icons.add(first);
        icons.add(second);
    }

    private DocksStore() {
    }
}
