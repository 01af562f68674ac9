/*
 * Logs a tour press, then alternates drawers using owner.currentPage as a toggle: 0 opens the left
 * drawer and sets 1, any other value opens the right drawer and sets 0. So presses open left,
 * right, left in turn, and the host activity must be a NavDrawerActivity.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.fragment.drawer.NavDrawerActivity;

final class NavigationTourClickListener implements View.OnClickListener {
    final HomeFragment owner;

    NavigationTourClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "navigation_tour", null).build());
        if (owner.currentPage == 0) {
            ((NavDrawerActivity) owner.mActivity).openLeftDrawer();
            owner.currentPage = 1;
        } else {
            ((NavDrawerActivity) owner.mActivity).openRightDrawer();
            owner.currentPage = 0;
        }
    }
}
