/*
 * Logs a "new_theme" press, then opens the store listing for the package named by the
 * card5_package_name string resource. If no installed app can open the link, a short toast is
 * shown instead.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;

final class NewThemeClickListener implements View.OnClickListener {
    final HomeFragment owner;

    NewThemeClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "new_theme", null).build());

        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("https://play.google.com/store/apps/details?id=" + owner.getString(R.string.card5_package_name)));
        try {
            // Throws ActivityNotFoundException when nothing handles the view intent, and that case
            // is caught below.
            owner.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }

    }
}
