/*
 * Opens the app_gplus link from string resources with whatever app handles a view intent, after
 * logging a button event.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class GplusClickListener implements View.OnClickListener {

    final ContactFragment fragment;
    GplusClickListener(ContactFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {

        // Build and send an Event.
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "button_press", "visit_gplus", null)
                .build());
        // The event is logged before this block, so it counts even if the launch fails; any
        // RuntimeException, ActivityNotFoundException included, is only printed and the user sees
        // nothing.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(
                            this.fragment.getString(R.string.app_gplus)));
            fragment.startActivity(i);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
