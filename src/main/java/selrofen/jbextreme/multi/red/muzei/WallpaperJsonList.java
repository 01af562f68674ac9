/*
 * Parses a JSON string into the category list built by WallpaperJsonReader.parseCategories. A
 * malformed string throws JSONException, while structural problems leave wallpapers null.
 */
package selrofen.jbextreme.multi.red.muzei;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperJsonList {

	public final ArrayList wallpapers;

	public WallpaperJsonList(String json) throws JSONException {
		super();
		JSONObject jsonObject = new JSONObject(json.toString());
		this.wallpapers = WallpaperJsonReader.parseCategories(jsonObject);
	}

}
