/*
 * Turns a JSON object shaped as wallpapers, then a category array, then wallpaper arrays into a
 * list of WallpaperCategory objects. Each category holds Wallpaper entries with name, author,
 * thumbUrl and url. Small helpers return null for missing or JSON-null values instead of throwing.
 * When more than one category is parsed, a synthetic "All" category combining every wallpaper is
 * inserted first. Exceptions are swallowed, so a failure yields null for the whole list or for one
 * category.
 */
package selrofen.jbextreme.multi.red.muzei;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperCategory;

public final class WallpaperJsonReader {

	final WallpaperJsonList owner;

	public WallpaperJsonReader(WallpaperJsonList wallpaperList) {
		this.owner = wallpaperList;
	}

	public static ArrayList parseCategories(JSONObject root) {
		try {
			ArrayList list;
			JSONObject wallpapersObj = !root.isNull("wallpapers") ? root.getJSONObject("wallpapers") : null;
			list = new ArrayList();
			JSONArray wallpaperCategoryArr = getArrayOrNull(wallpapersObj, "category");
			// A missing wallpapers object or category array gives a null array, so length() throws
			// and the catch returns null for the whole list rather than an empty one.
			for (int i = 0; i < wallpaperCategoryArr.length(); i++) {
				JSONObject categoryObj = getObjectOrNull(wallpaperCategoryArr, i);
				// A null category object still parses into an empty category. A category that
				// fails to parse is added as null, and the All loop then throws, so the method
				// returns null.
				list.add(parseCategory(categoryObj));
			}
			// With a single category of 5 wallpapers no All entry is added. With categories of 3
			// and 4 wallpapers, All holds 7 at index 0 and the list size becomes 3.
			if (list.size() > 1) {
				// extra category at the front holding the wallpapers of every category
				WallpaperCategory allCategory = new WallpaperCategory();
				allCategory.name = "All";
				allCategory.wallpapers = new ArrayList();

				for (int i = 0; i < list.size(); i++) {
					// addAll copies references, so All shares the same Wallpaper objects as its
					// source categories.
					allCategory.wallpapers.addAll(((WallpaperCategory) list.get(i)).wallpapers);
				}
				list.add(0, allCategory);
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	private static WallpaperCategory parseCategory(JSONObject categoryObj) {
		try {

			WallpaperCategory category = new WallpaperCategory();
			category.wallpapers = new ArrayList();

			category.name = getStringOrNull(categoryObj, "name");
			JSONArray wallpaperObjs = getArrayOrNull(categoryObj, "wallpaper");
			// A category without a wallpaper array keeps an empty list rather than null.
			if (wallpaperObjs != null) {
				for (int i = 0; i < wallpaperObjs.length(); i++) {
					// A null array element still yields a Wallpaper with every field null, since
					// getStringOrNull accepts a null object.
					JSONObject wallpaperObj = getObjectOrNull(wallpaperObjs, i);
					Wallpaper wallpaper = new Wallpaper();
					wallpaper.name = getStringOrNull(wallpaperObj, "name");
					wallpaper.author = getStringOrNull(wallpaperObj, "author");
					wallpaper.thumbUrl = getStringOrNull(wallpaperObj, "thumbUrl");
					wallpaper.url = getStringOrNull(wallpaperObj, "url");
					category.wallpapers.add(wallpaper);
				}
			}

			return category;
		} catch (Exception e) {
			return null;
		}

	}

	private static String getStringOrNull(JSONObject jsonObject, String fieldName) throws JSONException {
		// isNull is true both for an absent key and for a JSON null value, so both return null
		// here.
		return jsonObject != null && !jsonObject.isNull(fieldName) ? jsonObject.getString(fieldName) : null;
	}

	private static JSONObject getObjectOrNull(JSONArray jsonArray, int pos) throws JSONException {
		// An index past the end also counts as null, so out-of-range reads return null instead of
		// throwing.
		return jsonArray != null && !jsonArray.isNull(pos) ? jsonArray.getJSONObject(pos) : null;
	}

	private static JSONArray getArrayOrNull(JSONObject jsonObject, String fieldName) throws JSONException {
		// getJSONArray still throws JSONException when the field holds a value that is not an
		// array.
		return jsonObject != null && !jsonObject.isNull(fieldName) ? jsonObject.getJSONArray(fieldName) : null;
	}

}
