/*
 * A LauncherDialog subclass with no behaviour of its own; both constructors only forward to
 * LauncherDialog.
 */
package selrofen.jbextreme.multi.red.dialog;

import android.annotation.SuppressLint;

import selrofen.jbextreme.multi.red.dialogs.LauncherDialog;

/**
 * The LauncherDialog shown when a launcher isn't installed: offers its Play Store page.
 */
public final class LauncherNotFoundDialog extends LauncherDialog {

    /**
     * Empty constructor the fragment framework calls when it recreates the dialog after a
     * configuration change.
     */
    public LauncherNotFoundDialog() {
    }

    @SuppressLint({"ValidFragment"})
    public LauncherNotFoundDialog(int iconResId, String appName, String title, String packageName) {
        super(iconResId, appName, title, packageName);
    }
}
