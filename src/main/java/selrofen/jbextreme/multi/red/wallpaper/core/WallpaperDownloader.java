package selrofen.jbextreme.multi.red.wallpaper.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public final class WallpaperDownloader
      extends Object
{
	public static com.b.a.a.a_2 requestManager = new com.b.a.a.a_2();

	public static void download(Context context, String url, com.b.a.a.f handler)
   {
		com.b.a.a.a_2 client = WallpaperDownloader.requestManager;
		DefaultHttpClient httpClient = client.a;
		HttpContext httpContext = client.b;
		HttpGet get = new HttpGet(com.b.a.a.a_2.a(url));
		// The request is submitted to the shared client, and this method returns without waiting
		// for it.
		Future future = client.c.submit(new com.b.a.a.e(httpClient, httpContext, get, handler));
		// remember the request per context so it can be looked up later
		if (context != null) {
			List requests = (List) client.d.get(context);
			if (requests == null) {
				requests = new LinkedList();
				client.d.put(context, requests);
			}
			// Futures are held weakly, so this list does not keep them alive; a null context skips
			// this bookkeeping.
			requests.add(new WeakReference(future));
		}
	}
}
