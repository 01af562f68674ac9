/*
 * Tells whether a package is installed by asking the PackageManager for it and treating
 * NameNotFoundException as absent. The two-argument form stores its context in a static field. The
 * one-argument form reads that field, so it needs the two-argument form to have run at least once
 * before.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {
	
	public static Context appContext;
	public static String label;
	
	/**
	 * Also reports true when no PackageManager is available.
	 */
	public static boolean isPackageInstalled(String packagename,
			Context context) {
		boolean installed = true;
		appContext = context;
		PackageManager pm = appContext.getPackageManager();
		if (pm != null) {
			try {
				pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			} catch (PackageManager.NameNotFoundException e) {
				installed = false;
			}
		}
		return installed;
	}
	
	public static boolean isPackageInstalled(String packagename) {
		boolean installed = true;
		PackageManager pm = appContext.getPackageManager();
		if (pm != null) {
			try {
				pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			} catch (PackageManager.NameNotFoundException e) {
				installed = false;
			}
		}
		return installed;
	}
}
