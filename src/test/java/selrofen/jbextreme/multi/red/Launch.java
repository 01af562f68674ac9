/*
 * Starts MainActivity from an intent whose action the caller may choose, waits, and prints what
 * Screen.describe reports.
 */
package selrofen.jbextreme.multi.red;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start command (not part of the test suite: its name matches no test pattern).
 * Starts MainActivity in Robolectric, optionally with an intent action, and prints the screen:
 * mvn -q test -Dtest=Launch [-Daction=android.intent.action.SET_WALLPAPER]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String action = System.getProperty("action", "");
        // An empty or unset action property keeps ACTION_MAIN.
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The wait in milliseconds comes from the wait property, and is 3000 when that is unset or
        // not a number.
        Screen.settle(Long.getLong("wait", 3000L));
        System.out.println(Screen.describe(controller.get()));
    }
}
