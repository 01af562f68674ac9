/*
 * Fills the expand area of a launcher card with apply instructions chosen by the launcher name
 * passed to the constructor. setupInnerViewElements finds the ten text views expand_text1 to
 * expand_text10, then checks the name, ignoring case, against fifteen launcher keys. Each matching
 * branch writes the same skeleton: views 1, 2, 4, 5, 6 and 8 get shared strings, view 3 the dock
 * step, view 7 the folder step, view 9 the icon step, and view 10 either a note or is hidden. A
 * launcher with no dock or folder step of its own gets use_change_na on that view.
 */
package selrofen.jbextreme.multi.red.fragment.adapter.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

import it.gmariotti.cardslib.library.internal.CardExpand;

/**
 * This class provides a simple card's expand area.
 */
public final class LauncherExpandCard extends CardExpand {
    /**
     * Launcher key set once by the constructor and compared case-insensitively in every branch. It
     * must not be null, since the first equalsIgnoreCase call would then throw
     * NullPointerException.
     */
    String launcherName;

    public LauncherExpandCard(Context context, String name) {
        super(context);
        launcherName = name;
    }

    /**
     * All lookups happen before any branch, and each write has its own null check, so a layout
     * lacking some expand_text id just leaves that line out instead of failing. The fifteen checks
     * are separate ifs rather than an else-if chain. Because the keys differ even ignoring case,
     * at most one branch writes anything, and their order does not change the result.
     */
    @Override
    public final void setupInnerViewElements(ViewGroup parent, View view) {
        // With no view, nothing is looked up or written, and the name is never compared.
        if (view != null) {
            // findViewById returns null for an id not found under this view, which is what the
            // per-view checks below guard against.
            TextView title1 = (TextView) view.findViewById(R.id.expand_text1);
            TextView title2 = (TextView) view.findViewById(R.id.expand_text2);
            TextView title3 = (TextView) view.findViewById(R.id.expand_text3);
            TextView title4 = (TextView) view.findViewById(R.id.expand_text4);
            TextView title5 = (TextView) view.findViewById(R.id.expand_text5);
            TextView title6 = (TextView) view.findViewById(R.id.expand_text6);
            TextView title7 = (TextView) view.findViewById(R.id.expand_text7);
            TextView title8 = (TextView) view.findViewById(R.id.expand_text8);

            // In every branch, views 9 and 10 carry the icon step and the optional note or hidden
            // state that follows it.
            TextView title9 = (TextView) view.findViewById(R.id.expand_text9);
            TextView title10 = (TextView) view.findViewById(R.id.expand_text10);

            // The "adw" branch fills all four launcher-specific slots: its own dock, folder and
            // icon steps plus a note on view 10. Case is ignored, so "ADW" or "Adw" lands here
            // too.
            if (launcherName.equalsIgnoreCase("adw")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.useadw_dock));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.useadw_folder));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.useadw_icons));
                }

                if (title10 != null) {
                    // Branches with a note set text on view 10 but never change its visibility, so
                    // it shows as the layout defines it.
                    title10.setText(getContext().getString(R.string.useadw_icons_note));
                }
            }

            // The "apex" branch has its own dock, folder and icon strings but no note, so view 10
            // is hidden.
            if (launcherName.equalsIgnoreCase("apex")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.useapex_dock));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.useapex_folder));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.useapex_icons));
                }

                if (title10 != null) {
                    // INVISIBLE hides the text but keeps its space in the layout, unlike GONE, so
                    // the expand area keeps the height of the full ten-line layout.
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "go" branch has its own dock and icon strings. Its folder view reads the shared
            // use_change_na string, and view 10 is hidden.
            if (launcherName.equalsIgnoreCase("go")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.usego_dock));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    // Here view 7 gets use_change_na in place of a launcher-specific folder
                    // string, unlike the "adw", "apex" and "nova" branches.
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usego_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "nova" branch follows the "apex" pattern: own dock, folder and icon strings,
            // with view 10 hidden.
            if (launcherName.equalsIgnoreCase("nova")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.usenova_dock));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.usenova_folder));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usenova_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "action" branch has neither a dock nor a folder string of its own, so views 3
            // and 7 both read use_change_na. View 9 carries useaction_icons and view 10 a note.
            if (launcherName.equalsIgnoreCase("action")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.useaction_icons));
                }

                if (title10 != null) {
                    title10.setText(getContext().getString(R.string.useaction_icons_note));
                }
            }

            // The "tsf" branch has a folder string but no dock string: view 3 reads use_change_na,
            // view 7 reads usetsf_folder, and view 10 is hidden.
            if (launcherName.equalsIgnoreCase("tsf")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.usetsf_folder));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usetsf_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "next" branch follows the "action" pattern: dock and folder views read
            // use_change_na, and the icon step on view 9 is followed by a note on view 10.
            if (launcherName.equalsIgnoreCase("next")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usenext_icons));
                }

                if (title10 != null) {
                    title10.setText(getContext().getString(R.string.usenext_icons_note));
                }
            }

            // The "smart" branch changes only view 9, to usesmart_icons; dock and folder views
            // read use_change_na and view 10 is hidden. The "atom", "solo", "aviate",
            // "kklauncher", "ninelauncher" and "lucid" branches below repeat this pattern with a
            // different view 9 string.
            if (launcherName.equalsIgnoreCase("smart")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usesmart_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "atom" branch follows the "smart" pattern, with useatom_icons on view 9.
            if (launcherName.equalsIgnoreCase("atom")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.useatom_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "solo" branch follows the "smart" pattern, with usesolo_icons on view 9.
            if (launcherName.equalsIgnoreCase("solo")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usesolo_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "aviate" branch follows the "smart" pattern, with useaviate_icons on view 9.
            if (launcherName.equalsIgnoreCase("aviate")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.useaviate_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // Besides "adw", the "inspire" branch is the only one that fills all four
            // launcher-specific slots, including a note on view 10.
            if (launcherName.equalsIgnoreCase("inspire")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.useinspire_dock));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.useinspire_folder));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.useinspire_icons));
                }

                if (title10 != null) {
                    title10.setText(getContext().getString(R.string.useinspire_icons_note));
                }
            }

            // Only the whole key "kklauncher" matches. Its only specific text is
            // usekklauncher_icons on view 9, and view 10 is hidden.
            if (launcherName.equalsIgnoreCase("kklauncher")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usekklauncher_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // Matched by the full key "ninelauncher", although its icon string is named
            // usenine_icons; a name of just "nine" matches no branch.
            if (launcherName.equalsIgnoreCase("ninelauncher")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.usenine_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }

            // The "lucid" branch is the last check. A name that matches none of the fifteen keys
            // leaves all ten views untouched.
            if (launcherName.equalsIgnoreCase("lucid")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.use));
                }

                if (title2 != null) {
                    title2.setText(getContext().getString(R.string.use_change_dock));
                }

                if (title3 != null) {
                    title3.setText(getContext().getString(R.string.use_change_na));
                }

                if (title4 != null) {
                    title4.setText(getContext().getString(R.string.use_change_wallpaper));
                }

                if (title5 != null) {
                    title5.setText(getContext().getString(R.string.use_change_wallpaper2));
                }

                if (title6 != null) {
                    title6.setText(getContext().getString(R.string.use_change_folder));
                }

                if (title7 != null) {
                    title7.setText(getContext().getString(R.string.use_change_na));
                }

                if (title8 != null) {
                    title8.setText(getContext().getString(R.string.use_change_icons));
                }

                if (title9 != null) {
                    title9.setText(getContext().getString(R.string.uselucid_icons));
                }

                if (title10 != null) {
                    title10.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
