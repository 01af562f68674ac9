/*
 * Writes the header title of a launcher card from the launcher name given at construction.
 * setupInnerViewElements looks up the single header_card1 text view. It compares the name,
 * ignoring case, against the same fifteen keys that LauncherExpandCard checks, and on a match
 * writes that launcher's launcher_ string.
 */
package selrofen.jbextreme.multi.red.fragment.adapter.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

import it.gmariotti.cardslib.library.internal.CardHeader;

/**
 * This class provides a simple card's header area.
 */
public final class LauncherHeaderCard extends CardHeader {
    /**
     * Key compared in every branch; a null name throws NullPointerException on the first
     * equalsIgnoreCase call.
     */
    String launcherName;

    public LauncherHeaderCard(Context context, String name) {
        super(context);
        launcherName = name;
    }

    /**
     * A null view, or a layout without header_card1, skips the write. A name matching no key
     * leaves the header text as it was.
     */
    @Override
    public final void setupInnerViewElements(ViewGroup parent, View view) {
        if (view != null) {
            TextView title1 = (TextView) view.findViewById(R.id.header_card1);

            // These are separate ifs, not else-if, but the keys differ even ignoring case, so at
            // most one sets the title and their order does not matter. "ADW" or "Adw" also match
            // here.
            if (launcherName.equalsIgnoreCase("adw")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_adw));
                }
            }

            if (launcherName.equalsIgnoreCase("apex")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_apex));
                }
            }

            if (launcherName.equalsIgnoreCase("go")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_go));
                }
            }

            if (launcherName.equalsIgnoreCase("nova")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_nova));
                }
            }

            if (launcherName.equalsIgnoreCase("action")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_action));
                }
            }

            if (launcherName.equalsIgnoreCase("tsf")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_tsf));
                }
            }

            if (launcherName.equalsIgnoreCase("next")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_next));
                }
            }

            if (launcherName.equalsIgnoreCase("smart")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_smart));
                }
            }

            if (launcherName.equalsIgnoreCase("atom")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_atom));
                }
            }

            if (launcherName.equalsIgnoreCase("aviate")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_aviate));
                }
            }

            if (launcherName.equalsIgnoreCase("solo")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_solo));
                }
            }

            if (launcherName.equalsIgnoreCase("inspire")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_inspire));
                }
            }

            // Only the full key "kklauncher" matches, not a shorter form of it.
            if (launcherName.equalsIgnoreCase("kklauncher")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_kklauncher));
                }
            }

            // The key is "ninelauncher" but the string resource it reads is launcher_nine.
            if (launcherName.equalsIgnoreCase("ninelauncher")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_nine));
                }
            }

            // This is the last check, so an unmatched name reaches the end having written nothing.
            if (launcherName.equalsIgnoreCase("lucid")) {
                if (title1 != null) {
                    title1.setText(getContext().getString(R.string.launcher_lucid));
                }
            }
        }
    }
}
