/*
 * Click handler for a LauncherDialog's get button; it reads the dialog's packageName and its
 * activity for the toast.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the Play Store page of the dialog's package, then closes the dialog.
 */
final class LauncherGetListener implements View.OnClickListener {
    final LauncherDialog dialog;

    LauncherGetListener(LauncherDialog launcherDialog) {
        this.dialog = launcherDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only a store app handles the market scheme. Without one, startActivity throws
        // ActivityNotFoundException, and a toast is shown instead.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.dialog.packageName));
        try {
            this.dialog.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.dialog.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
        // Runs after either outcome, so the dialog closes whether or not the store opened.
        this.dialog.dismiss();
    }
}
