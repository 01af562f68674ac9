/*
 * Runs MainActivity without the license_check preference. It checks that the app stays on
 * LicenseFragment with a buy dialog, and that intents and drawer clicks cannot get past it. It
 * also checks that an error code gives a retry dialog, and that ServerPolicy grants access only
 * for a licensed answer stored for the same device. Each activity test starts through start, which
 * waits for the check's dialog, then reads the fragment in content_frame and the dialog's texts
 * through Screen.
 */
package selrofen.jbextreme.multi.red;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import selrofen.jbextreme.multi.red.fragment.LicenseFragment;
import selrofen.jbextreme.multi.red.license.DeviceSaltConfig;
import selrofen.jbextreme.multi.red.license.LicenseCallback;
import selrofen.jbextreme.multi.red.license.ServerPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2, the licence part: with no stored license_check, the app stays on the licence screen. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    /** Starts MainActivity unlicensed and waits (bounded) for the check's dialog. */
    private static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Polls at most 100 times at 100 ms, about ten seconds in all, so a check that never shows
        // a dialog ends the loop instead of hanging; the extra 300 ms lets the screen settle after
        // the dialog appears.
        for (int i = 0; i < 100 && Screen.dialog() == null; i++) {
            Screen.settle(100);
        }
        Screen.settle(300);
        return controller;
    }

    private static Object shown(MainActivity activity) {
        // The fragment currently placed in content_frame, where the licence screen stays while the
        // app is unlicensed.
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void unlicensedStartShowsLicenceScreenAndBuyDialog() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();

        // The stand-in server refuses, so the check ends in the buy dialog over LicenseFragment.
        assertTrue(shown(activity) instanceof LicenseFragment);
        Dialog dialog = Screen.dialog();
        assertEquals(Arrays.asList(
                "title: Application not licensed",
                "message: This application is not licensed. Please buy it from Google Play.",
                "button: Buy App", "button: Exit"), Screen.dialogTexts(dialog));
        // A refused check must not store license_check, so the next start is still unlicensed.
        assertFalse(activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("license_check", false));

        // Buy opens the market listing.
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle(100);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The listing URL is built from the package name, and opening it leaves the activity
        // running behind.
        assertEquals("http://market.android.com/details?id=" + activity.getPackageName(), market.getDataString());
        assertFalse(activity.isFinishing());

        // Back from the market the dialog shows again; Exit ends the activity.
        dialog.show();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.settle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentsAndDrawerDoNotPassTheLicenceScreen() {
        // Another app asks to set a wallpaper: no wallpaper grid and no download dialog.
        ActivityController<MainActivity> controller = start(new Intent(Intent.ACTION_SET_WALLPAPER));
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof LicenseFragment);
        // No ProgressDialog may have been shown at any point, so the wallpaper download never
        // started.
        for (Dialog shownDialog : ShadowDialog.getShownDialogs()) {
            assertFalse(shownDialog instanceof ProgressDialog);
        }
        assertEquals(Arrays.asList("title: Application not licensed",
                "message: This application is not licensed. Please buy it from Google Play.",
                "button: Buy App", "button: Exit"), Screen.dialogTexts(Screen.dialog()));

        // A pick intent arriving later, and a drawer row (Icons), leave it in place too.
        controller.newIntent(new Intent(Intent.ACTION_PICK));
        ListView left = activity.leftDrawerList;
        // Unlike the drawer click in IconsTest, this one passes the real row view and id, so a
        // listener reading either still meets the licence gate.
        left.performItemClick(left.getChildAt(4), 4, left.getItemIdAtPosition(4));
        Screen.settle(300);
        assertTrue(shown(activity) instanceof LicenseFragment);
        // Nothing was started either, so neither the pick intent nor the drawer row handed off to
        // another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void retryCodeShowsRetryDialog() throws Exception {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        Screen.dialog().dismiss();

        // RETRY (291) from the policy reaches the listener as onLicenseFailure / onLicenseError.
        LicenseFragment fragment = (LicenseFragment) shown(activity);
        // LicenseCheckListener is not public, so the test finds its constructor by name, makes it
        // accessible, and builds it around the fragment in the same way the check would.
        Constructor<?> c = Class.forName("selrofen.jbextreme.multi.red.fragment.LicenseCheckListener")
                .getDeclaredConstructor(LicenseFragment.class);
        c.setAccessible(true);
        ((LicenseCallback) c.newInstance(fragment)).onLicenseError(ServerPolicy.RETRY);
        Screen.settle(100);

        Dialog dialog = Screen.dialog();
        assertEquals(Arrays.asList(
                "title: Application not licensed",
                "message: The licence could not be checked. Check your connection and try again.",
                "button: Retry", "button: Exit"), Screen.dialogTexts(dialog));
        // Retry only closes the dialog.
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle(100);
        // Retry leaves the activity open, starts nothing and stores no licence.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("license_check", false));
    }

    @Test
    public void serverPolicyAllowsOnlyLicensedOnThisDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] salt = new byte[20];
        // A policy is tied to a salt, a package name and a device id; the policies below share
        // salt and package and differ only in the device id.
        DeviceSaltConfig device = new DeviceSaltConfig(salt, "selrofen.jbextreme.multi.red", "device-a");

        ServerPolicy policy = new ServerPolicy(context, device);
        // No answer yet counts as RETRY.
        assertFalse(policy.allowAccess());
        assertEquals(ServerPolicy.RETRY, policy.getRefusalReason());

        policy.processServerResponse(ServerPolicy.NOT_LICENSED);
        assertFalse(policy.allowAccess());
        assertEquals(ServerPolicy.NOT_LICENSED, policy.getRefusalReason());
        // A later LICENSED answer replaces the earlier NOT_LICENSED one, so the latest response
        // decides.
        policy.processServerResponse(ServerPolicy.LICENSED);
        assertTrue(policy.allowAccess());

        // The stored answer holds on this device, but not when read on another one.
        assertTrue(new ServerPolicy(context, device).allowAccess());
        ServerPolicy other = new ServerPolicy(context,
                new DeviceSaltConfig(salt, "selrofen.jbextreme.multi.red", "device-b"));
        // The stored answer, read under another device id, gives no access and reports RETRY, the
        // same as having no answer at all.
        assertFalse(other.allowAccess());
        assertEquals(ServerPolicy.RETRY, other.getRefusalReason());
    }
}
