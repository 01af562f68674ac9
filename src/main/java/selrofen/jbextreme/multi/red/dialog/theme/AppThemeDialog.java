/*
 * A dialog fragment listing THEMES as single-choice items. The tapped index goes straight to the
 * hosting activity, which must implement ThemeChangeListener, and the dialog then closes.
 */
package selrofen.jbextreme.multi.red.dialog.theme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import selrofen.jbextreme.multi.red.dialog.listener.ThemeChangeListener;

/**
 * Single choice of the four app themes, starting on the stored position (argument "position").
 * A choice goes to the activity's saveThemePosition and closes the dialog.
 */
public final class AppThemeDialog extends DialogFragment {

    // positions as ThemeHelper reads them: 0 Trans, 1 TransDark, 2 Light, 3 AppTheme
    private static final String[] THEMES = {"Transparent", "Transparent Dark", "Light", "Dark"};

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing "position" argument falls back to 0, so the first entry starts checked.
        int position = this.mArguments.getInt("position", 0);
        // The index given to the listener is the item's position in THEMES; for example, tapping
        // "Light" passes 2. The cast throws ClassCastException if the activity does not implement
        // ThemeChangeListener.
        return new AlertDialog.Builder(this.mActivity)
                .setTitle("App Theme")
                .setSingleChoiceItems(THEMES, position, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ThemeChangeListener) mActivity).saveThemePosition(which);
                        // The choice is saved before dismissing, so the activity receives it even
                        // though the dialog closes on the first tap.
                        dismiss();
                    }
                })
                .create();
    }
}
