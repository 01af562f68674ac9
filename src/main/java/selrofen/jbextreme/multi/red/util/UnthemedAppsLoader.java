/*
 * Collects the installed launcher activities whose package/class string is not in the list that
 * AppFilterParser filled. Each one is wrapped in an IconEntry with its label and application icon.
 * loadAppFilter has to run first, or every launcher app counts as unthemed. Results are appended
 * to a static list that is never cleared here, so calling the loader again adds duplicates.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class UnthemedAppsLoader {
	static final ArrayList unthemedApps = new ArrayList();

	/**
	 * Collects the launcher activities that have no entry in the appfilter.
	 */
	public static void loadUnthemedApps(Context context) {
		ArrayList components = AppFilterParser.getComponents();
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> launcherActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN")
				.addCategory("android.intent.category.LAUNCHER"), 0);
		if (launcherActivities != null && !launcherActivities.isEmpty()) {
			// A failure, such as an icon lookup, skips only that app.
			for (ResolveInfo info : launcherActivities) {
				try {
					// The key is packageName + "/" + activity class name, the same shape
					// AppFilterParser stores, and matching is exact string equality. Example:
					// com.example/com.example.Main matches only that exact entry.
					if (!components.contains(info.activityInfo.packageName + "/" + info.activityInfo.name)) {
						String title = info.loadLabel(packageManager).toString();
						String packageName = info.activityInfo.packageName;
						String className = info.activityInfo.name;
						Drawable applicationIcon = packageManager.getApplicationIcon(packageName);
						IconEntry entry = new IconEntry(title, packageName, className, applicationIcon, false);
						unthemedApps.add(entry);
					}
				} catch (Exception e) {
					/* Do Nothing */
				}
			}
		}
	}

	public static ArrayList getUnthemedApps() {
		return unthemedApps;
	}
}
