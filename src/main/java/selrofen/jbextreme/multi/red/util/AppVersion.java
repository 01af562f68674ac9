/*
 * Compares the installed version code of this app with one kept in SharedPreferences, and reads
 * the version name. Both methods store the given context in a shared static field before using it.
 * If the package lookup fails, the version code counts as 0 and the name as null.
 */
package selrofen.jbextreme.multi.red.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersion extends Activity {
	
	public AppVersion() {}

	private static Context appContext;
	
	/**
	 * This stores the build number in a sharedpreference
	 * when the installed build is newer than the stored one
	 * @return 1 if the build number was not incremented, 0 if incremented
	 */
	public static int checkBuildNumber(final Context context, final SharedPreferences preferences) {
		appContext = context;
		// With no stored value the default is 1, so a first run at versionCode 1 counts as no
		// increment. Example: installed 5 against stored 3 writes 5 and returns 0; installed 3
		// against stored 3 returns 1.
		final int storedBuildNumber = preferences.getInt("Build Number", 1);
		int currentBuildNumber = 0;
		final PackageManager manager = appContext.getPackageManager();
		if (manager != null) {
			try {
				final PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
				currentBuildNumber = info.versionCode;
			} catch (final PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
    	if (currentBuildNumber > storedBuildNumber) {
    		final SharedPreferences.Editor editor = preferences.edit();
    		editor.putInt("Build Number", currentBuildNumber);
    		// commit writes synchronously, so the new number is on disk before 0 is returned.
    		editor.commit();
    		return 0;
    	}
		return 1;
	}
	
	public static String getVersionName(final Context context) {
		appContext = context;
		String str = null;
		final PackageManager manager = appContext.getPackageManager();
		if (manager != null) {
			try {
				final PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
				str = info.versionName;
			} catch (final PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return str;
	}
}
