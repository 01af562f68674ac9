/*
 * Maps the display density and the screen-size bits of the current resources to the Android bucket
 * names used as resource qualifiers.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayUtils {
	
	public static String getDensityBucket(final Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Thresholds are tested from the highest down, so each density lands in the largest bucket
        // it reaches: 2.625 gives xxhdpi, 1.33 gives mdpi, and anything below 1.0 gives ldpi.
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }
	
	public static String getScreenSizeName(final Context context) {
        // The mask keeps only the size bits of screenLayout, and an undefined or unrecognised size
        // value yields "undefined".
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL: {
                return "small";
            }
            case Configuration.SCREENLAYOUT_SIZE_NORMAL: {
                return "normal";
            }
            case Configuration.SCREENLAYOUT_SIZE_LARGE: {
                return "large";
            }
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: {
                return "xlarge";
            }
            default: {
                return "undefined";
            }
        }
    }
}
