/*
 * Logs a "view_screens" press and swaps whatever fragment is in content_frame for a new
 * ScreensFragment tagged "ScreensFrag". No back-stack entry is added, so Back does not bring the
 * previous fragment back.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;

final class ScreensClickListener implements View.OnClickListener {
    final HomeFragment owner;

    ScreensClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "view_screens", null).build());
        owner.mActivity.mFragments.beginTransaction().replace(R.id.content_frame, new ScreensFragment(), "ScreensFrag").commit();
    }
}
