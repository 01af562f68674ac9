/*
 * Logs a left-arrow press and opens the left drawer of the host activity. The host must be a
 * NavDrawerActivity, or the cast throws ClassCastException.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.fragment.drawer.NavDrawerActivity;

final class PrevClickListener implements View.OnClickListener {
    final HomeFragment owner;

    PrevClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "drawer_arrow_left", null).build());
        ((NavDrawerActivity) owner.mActivity).openLeftDrawer();
    }
}
