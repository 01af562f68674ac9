/*
 * Logs a "start_tour" press and starts the WelcomeBase activity with an explicit intent from the
 * home fragment's activity. The current activity is not finished, so Back returns to it.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.view.View;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.welcome.WelcomeBase;

final class StartTourClickListener implements View.OnClickListener {
    final HomeFragment owner;

    StartTourClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "start_tour", null).build());
        Intent intent = new Intent(owner.mActivity, WelcomeBase.class);
        owner.startActivity(intent);
    }
}
