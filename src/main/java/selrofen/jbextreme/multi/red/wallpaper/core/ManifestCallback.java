package selrofen.jbextreme.multi.red.wallpaper.core;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ManifestCallback extends com.b.a.a.i
{
	private final CategoryListener listener;

	public ManifestCallback(final CategoryListener categoryListener) {
		listener = categoryListener;
	}

    @Override
	public final void a(JSONObject response)
   {
      ArrayList list;
      list = ManifestParser.parseManifest(response);

      // A parse failure is reported like a request failure: the listener receives null.
      if (list == null)
      {
        a();
      }
      else
        this.listener.onCategoriesLoaded(list);
	}

    @Override
	public final void a() {
		this.listener.onCategoriesLoaded(null);
	}
}
