/*
 * Runs a license check once its activity is created. It reads ANDROID_ID and builds a
 * LicenseChecker whose ServerPolicy uses a DeviceSaltConfig made from the salt, the package name
 * and the device ID, then calls checkAccess with a LicenseCheckListener that holds this fragment.
 * handleLicenseError posts a DialogRunnable to the main handler, which shows a dialog on the
 * attached activity. The checker is destroyed in onDestroy, and each start reports a screen view.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selrofen.jbextreme.multi.red.MainActivity;
import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.license.DeviceSaltConfig;
import selrofen.jbextreme.multi.red.license.LicenseChecker;
import selrofen.jbextreme.multi.red.license.ServerPolicy;
import com.google.analytics.tracking.android.MapBuilder;

public final class LicenseFragment extends Fragment {

	/**
	 * Created in onActivityCreated and released in onDestroy.
	 */
	private LicenseChecker licenseChecker;

	public final String tag = "LicenseFrag";

	// placeholder salt; the app's own values go here
	private static final byte[] salt = new byte[] {
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0
	};
	
	/**
	 * Set in onAttach. DialogRunnable reads it to call showDialog, so a result must arrive while
	 * this field is set.
	 */
	Activity activity;

	// Shows the license result dialog on the main thread
	static void handleLicenseError(LicenseFragment fragment, boolean show) {
		// Posting moves showDialog onto the handler's thread, whatever thread the caller runs on.
		MainActivity.getHandler().post(new DialogRunnable(fragment, show));
	}
	
	@Override
	public final void onAttach(final Activity activity) {
		super.onAttach(activity);
		this.activity = activity;

	}

	@Override
	public final void onStart() {
		super.onStart();

		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_license, container, false);
	}

	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The device ID and the package name go into DeviceSaltConfig together with the salt.
		final String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		final LicenseCheckListener licenseCheckerListener = new LicenseCheckListener(this);

		// The checker is created here and released in onDestroy(). onDestroy() assumes this ran first; otherwise
		// licenseChecker is still null there.
		licenseChecker = new LicenseChecker(activity,
				new ServerPolicy(activity, new DeviceSaltConfig(salt, activity.getPackageName(), deviceId)),
				"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl4eCSmzkgjFbgnFyH4J2RUu7Y9ngvtHuQ4pYKbMasoQ/9Z/wZ6PK5ePrLm5SS5IH25jM/83/Ur0ayTS0908as1ju/2uetwcWAHmKyawJQKUbKSOI1WsXst1G0axP2YU7Es316WJQSaxDqZejWJrkUSzqFYojZGvZC8wU6vP3szDBUm0M47qhgtkLieUPlSaa33JDpjxMmZkkxkuZvgCZSXIq8YZGxPGfHHr6Wjswiw+nl7lOoEwAC3zY+GZ6FOhLewQjzkeTTBYbluqFuWTU9FgDOG6bbBMTsdc05nqd9urQgbFA69c1DAu3wQ54pzarSEeQLt0ZSD2tEZf7yTKHHwIDAQAB");
		// The listener receives this fragment, which lets the check's outcome reach
		// handleLicenseError.
		licenseChecker.checkAccess(licenseCheckerListener);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		licenseChecker.destroy();
	}
}
