/*
 * Static getters and setters for three values in one private preferences file. Each call looks up
 * the preferences again, and each setter writes with commit.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckedTextView;

/**
 * The Muzei source settings, kept in the "muzei_settings" preferences: connection type (0 Wi-Fi
 * only, 1 any connection), the checked row and the update interval in seconds.
 */
public final class MuzeiPrefs
{
	private static final String NAME = "muzei_settings";
	private static final String CONNECTION = "connection_type";
	private static final String CHECKED = "checked";
	private static final String INTERVAL = "interval_seconds";

	private static SharedPreferences prefs(final Context context)
	{
		// MODE_PRIVATE keeps the file readable by this app only.
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getConnectionType(final Context context)
	{
		// Returns 0 until a type has been saved.
		return prefs(context).getInt(CONNECTION, 0);
	}

	public static void setConnectionType(final Context context, final int type)
	{
		// commit blocks until written; its success flag is not used.
		prefs(context).edit().putInt(CONNECTION, type).commit();
	}

	public static boolean getCheckedState(final Context context)
	{
		return prefs(context).getBoolean(CHECKED, false);
	}

	public static void saveCheckedState(final Context context, final CheckedTextView row)
	{
		// Stores whatever the row's checked state is at the moment of the call.
		prefs(context).edit().putBoolean(CHECKED, row.isChecked()).commit();
	}

	/**
	 * Three hours until one is picked.
	 */
	public static int getInterval(final Context context)
	{
		// The default of 3 * 60 * 60 is 10800 seconds.
		return prefs(context).getInt(INTERVAL, 3 * 60 * 60);
	}

	public static void setInterval(final Context context, final int seconds)
	{
		// Stores the value with no range check. MuzeiSettings passes hours*3600 + minutes*60 +
		// seconds.
		prefs(context).edit().putInt(INTERVAL, seconds).commit();
	}
}
