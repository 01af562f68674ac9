/*
 * Click handler for the contact fragment's blog button. It sends a ui_action / button_press /
 * visit_blog analytics event, then opens the app_blog string as a URI with ACTION_VIEW, started
 * from the fragment.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class AppBlogClickListener implements View.OnClickListener {

    /**
     * Supplies both the app_blog string and startActivity. If the fragment is detached, getString
     * throws IllegalStateException, a RuntimeException that the catch below absorbs.
     */
    final ContactFragment fragment;

    AppBlogClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Build and send an Event.
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "button_press", "visit_blog", null)
                .build());
        // The event precedes this block, so failed opens are logged too. A missing handler for
        // app_blog throws a RuntimeException, which is printed and ignored.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(
                            this.fragment.getString(R.string.app_blog)));
            fragment.startActivity(i);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
