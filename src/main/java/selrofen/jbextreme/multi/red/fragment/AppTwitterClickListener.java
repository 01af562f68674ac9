/*
 * Click handler for the contact fragment's social-profile button. It sends a ui_action /
 * button_press / visit_twitter event, then views the URI held in the app_twitter string through
 * ACTION_VIEW from the fragment.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class AppTwitterClickListener implements View.OnClickListener {

    /**
     * Provides the app_twitter string and starts the activity. A detached fragment makes getString
     * throw IllegalStateException, which the catch below also absorbs.
     */
    final ContactFragment fragment;

    AppTwitterClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Build and send an Event.
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "button_press", "visit_twitter", null)
                .build());
        // The event is sent even when this fails. No handler for app_twitter raises a
        // RuntimeException, which is printed and swallowed here.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(
                            this.fragment.getString(R.string.app_twitter)));
            fragment.startActivity(i);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
