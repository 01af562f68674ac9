/*
 * Turns the JSON manifest into WallpaperCategory objects. The response holds a "wallpapers" object
 * with a "category" array. Each category has a "name" and a "wallpaper" array, and each wallpaper
 * has a name, author, thumbUrl and url. The OrNull helpers give null for absent or JSON-null
 * values instead of throwing. Any exception makes parseManifest return null rather than a partial
 * list.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the Manifest!
 *
 */
public final class ManifestParser {

	public ManifestParser() {
		super();
	}
	
	public final static ArrayList parseManifest(final JSONObject response) {
		try {
			final ArrayList allCategoriesOrNull = new ArrayList();
			// A null response or a missing "wallpapers" key leaves root null, so categories is
			// null. categories.length() then throws, is caught below, and the method returns null.
			final JSONObject root = (response == null || response.isNull("wallpapers")) ? null : response.getJSONObject("wallpapers");
			final JSONArray categories = getArrayOrNull(root, "category");
			for (int i = 0; i < categories.length(); i++) {
				final JSONObject currentCategory = getObjectOrNull(categories, i);
				// A category whose "wallpaper" value is not an array parses to null and is still
				// added. If there are two or more categories, the All loop then throws on it and
				// the whole result becomes null.
				final WallpaperCategory category = parseCategory(currentCategory);
				allCategoriesOrNull.add(category);
			}
			
			// make an 'All' category, add stuff to it
			if (allCategoriesOrNull.size() > 1) {
				final WallpaperCategory category = new WallpaperCategory();
				category.name = "All";
				category.wallpapers = new ArrayList();
				for (int i = 0; i < allCategoriesOrNull.size(); i++) {
					final WallpaperCategory current = (WallpaperCategory) allCategoriesOrNull.get(i);
					category.wallpapers.addAll(current.wallpapers);
				}
				allCategoriesOrNull.add(0, category);
			}

			return allCategoriesOrNull;
		} catch (Exception ignored) {
		}

		return null;
	}

	private static WallpaperCategory parseCategory(final JSONObject category_elem) {
		try {
			final WallpaperCategory category = new WallpaperCategory();
			category.wallpapers = new ArrayList();

			category.name = getStringOrNull(category_elem, "name");

			final JSONArray wallpapersJSON = getArrayOrNull(category_elem, "wallpaper");
			if (wallpapersJSON != null) {
				for (int i = 0; i < wallpapersJSON.length(); i++) {
					// A null array element gives a Wallpaper with all four fields null, because
					// getStringOrNull accepts a null object.
					final JSONObject wallpaperJSON = getObjectOrNull(wallpapersJSON, i);

					final Wallpaper wallpaper = new Wallpaper();
					wallpaper.name = getStringOrNull(wallpaperJSON, "name");
					wallpaper.author = getStringOrNull(wallpaperJSON, "author");
					wallpaper.thumbUrl = getStringOrNull(wallpaperJSON, "thumbUrl");
					wallpaper.url = getStringOrNull(wallpaperJSON, "url");
					category.wallpapers.add(wallpaper);
				}
			}

			return category;
		} catch (Exception ignored) {
		}
		return null;
	}

	// these methods are for nulling safety
	private static String getStringOrNull(final JSONObject elem, final String key) throws JSONException {
		if (elem == null || elem.isNull(key))
			return null;
		else return elem.getString(key);
	}

	private static JSONObject getObjectOrNull(final JSONArray elem, final int index) throws JSONException {
		if (elem == null || elem.isNull(index))
			return null;
		else return elem.getJSONObject(index);
	}

	private static JSONArray getArrayOrNull(final JSONObject elem, final String key) throws JSONException {
		// A value that is present but not an array makes getJSONArray throw JSONException, which
		// the callers catch and turn into null.
		if (elem == null || elem.isNull(key))
			return null;
		else return elem.getJSONArray(key);
    }
}
