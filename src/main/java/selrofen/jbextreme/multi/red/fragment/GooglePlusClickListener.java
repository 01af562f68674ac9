/*
 * Sends a button-press analytics event, then opens a Google+ posts page through an ACTION_VIEW
 * intent started from the about fragment.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selrofen.jbextreme.multi.red.ThemeApp;

final class GooglePlusClickListener implements View.OnClickListener {
    final AboutFragment owner;

    GooglePlusClickListener(final AboutFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(final View v) {

        ThemeApp.getTracker().send(
                     com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "gplus_acmethemes", null)
                             .build());

        Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("https://plus.google.com/+AcmeThemes/posts"));

        // Fragment.startActivity requires the fragment to be attached to its activity at click
        // time.
        owner.startActivity(intent);
    }
}
