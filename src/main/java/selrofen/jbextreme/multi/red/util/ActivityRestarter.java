/*
 * Restarts an activity as a fresh instance of its own class, first storing the requested theme
 * index in a static field.
 */
package selrofen.jbextreme.multi.red.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityRestarter {
	public static int themeIndex = 0;
	
	public static void restartWithTheme(Activity activity, int restartedThemeIndex) {
		themeIndex = restartedThemeIndex;
		activity.finish();
		Intent i = new Intent(activity, activity.getClass());
		activity.startActivity(i);
	}
}
