/*
 * Adapts the HTTP library's JSON callbacks to CategoryListener. A manifest that parses is handed
 * on as a list of categories. A manifest that cannot be parsed, and every failure overload, ends
 * in onCategoriesLoaded(null). The listener is fixed at construction.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManifestCallback extends JsonHttpResponseHandler
{
	private final CategoryListener listener;

	public ManifestCallback(final CategoryListener categoryListener) {
		listener = categoryListener;
	}

    @Override
	public final void onSuccess(JSONObject response)
   {
      ArrayList list;
      list = ManifestParser.parseManifest(response);

      // parseManifest returns null when the category array is missing or any step throws, so that
      // case goes through the same failure path as a network error.
      if (list == null)
      {
        Throwable error = new Throwable("Manifest Could Not Be Parsed!");
        onFailure(error, (JSONObject) null);
      }
      else
        this.listener.onCategoriesLoaded(list);
	}

    @Override
	public final void onFailure(Throwable error, JSONObject errorResponse) {
		// The listener therefore has to read a null list as failure.
		this.listener.onCategoriesLoaded(null);
	}

    // Other failures (no connection, a status of 300 or more, malformed JSON) are reported the same way.
    @Override
	public final void onFailure(Throwable error, String content) {
		onFailure(error, (JSONObject) null);
	}

    @Override
	public final void onFailure(Throwable error, JSONArray errorResponse) {
		onFailure(error, (JSONObject) null);
	}
}
