/*
 * Records a follow button press with the analytics tracker, then opens a Twitter profile page
 * through an ACTION_VIEW intent started from the about fragment.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selrofen.jbextreme.multi.red.ThemeApp;

final class TwitterClickListener implements View.OnClickListener {
    final AboutFragment owner;

    TwitterClickListener(final AboutFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(final View v) {

        ThemeApp.getTracker().send(
                     com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "follow_acmethemes", null)
                             .build());

        Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("http://www.twitter.com/acmethemes"));

        // Requires the about fragment to be attached to its activity when the click arrives.
        owner.startActivity(intent);

    }
}
