/*
 * Helpers for Robolectric UI tests. settle drives the main looper in short idle-and-sleep rounds,
 * so that results posted from background threads get run. texts walks a view tree depth first and
 * collects its visible, non-empty texts. dialog and dialogTexts find the dialog now showing and
 * flatten it into labelled lines. describe joins all of these into one printable snapshot of an
 * activity's title, screen texts and dialog.
 */
package selrofen.jbextreme.multi.red;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the main looper while background work finishes, and reads what the screen shows. */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper for about the given time, so background tasks can post their results. */
    public static void settle(long millis) {
        // The loop body always runs at least once, so settle(0) still idles the looper one time;
        // settle(100) makes roughly five 20 ms rounds.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops early, skipping the final idle.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // One more idle after the deadline runs anything that was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view prunes its whole subtree, so the children of an invisible layout
        // never appear even when they are visible themselves.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are collected; a
        // group's own text comes before its children's, giving parent-first order.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog that shows last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the shadow's latest one, so this check makes null mean
        // that nothing is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A dialog's title, message and buttons, or its texts when it is not an alert. */
    public static List<String> dialogTexts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        if (dialog instanceof AlertDialog) {
            org.robolectric.shadows.ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
            // Each line carries a prefix so callers can match a part exactly, e.g. "message:
            // Initializing Wallpapers".
            if (alert.getTitle() != null) out.add("title: " + alert.getTitle());
            if (alert.getMessage() != null) out.add("message: " + alert.getMessage());
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int w : which) {
                Button b = ((AlertDialog) dialog).getButton(w);
                // Buttons are listed positive, negative, neutral; hidden buttons and buttons with
                // empty labels are skipped.
                if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) out.add("button: " + b.getText());
            }
        }
        // Falls back to the raw window texts when the alert part gave nothing, which covers plain
        // dialogs and alerts built only from a custom view.
        if (out.isEmpty() && dialog.getWindow() != null) {
            out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }

    /** Prints the title, the visible texts and any showing dialog. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append("Title: ").append(activity.getTitle()).append('\n');
        // Each screen text is indented two spaces under the title line; the dialog section is
        // added only when a dialog is showing.
        for (String t : texts(activity.getWindow().getDecorView())) {
            sb.append("  ").append(t).append('\n');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("Dialog:\n");
            for (String t : dialogTexts(dialog)) {
                sb.append("  ").append(t).append('\n');
            }
        }
        return sb.toString();
    }
}
