/*
 * Logs a button-press analytics event, then opens a Play Store publisher search through a market:
 * URI. If no installed app handles that scheme, a short toast is shown instead.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.ThemeApp;

final class PlayStoreClickListener implements View.OnClickListener {
    final AboutFragment owner;

    PlayStoreClickListener(final AboutFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(final View v) {
        ThemeApp.getTracker().send(
                     com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "visit_acmethemes_playstore", null)
                             .build());

        Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("market://search?q=pub:AcmeThemes"));

        try {
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast uses the owner's mActivity field as its context.
            Toast.makeText(owner.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
