/*
 * Click handler for the launcher dialog's cancel button; it dismisses the LauncherDialog passed to
 * its constructor.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.view.View;

final class LauncherCancelListener implements View.OnClickListener {
    final LauncherDialog dialog;

    LauncherCancelListener(LauncherDialog launcherDialog) {
        this.dialog = launcherDialog;
    }

    @Override 
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
