/*
 * Loads each typeface from the app assets once per file name and returns that same instance
 * afterwards. Calls synchronize on the map, so concurrent callers never create two copies of one
 * file.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {

	private static final Map typefaceCache = new HashMap();


	public static Typeface loadTypeface(Context context, String typefaceFile) {
		synchronized (typefaceCache) {
			if (!typefaceCache.containsKey(typefaceFile)) {
				// The asset manager comes from the application context, so any context can be
				// passed in.
				Typeface t = Typeface.createFromAsset(context.getApplicationContext().getAssets(), typefaceFile);
				typefaceCache.put(typefaceFile, t);
			}

			return (Typeface) typefaceCache.get(typefaceFile);
		}
	}

}
