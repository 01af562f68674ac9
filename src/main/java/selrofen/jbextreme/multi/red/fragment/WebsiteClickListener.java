/*
 * Opens the app_website link from string resources with whatever app handles a view intent, after
 * logging a button event.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class WebsiteClickListener implements View.OnClickListener {

    final ContactFragment fragment;

    WebsiteClickListener(ContactFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        // Build and send an Event.
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "button_press", "visit_website", null)
                .build());
        // Handled like the GplusClickListener link: the event is already logged, and a failed
        // launch such as ActivityNotFoundException is only printed, with no message to the user.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(
                            this.fragment.getString(R.string.app_website)));
            fragment.startActivity(i);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
