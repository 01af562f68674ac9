/*
 * Holds one shared async HTTP client for all wallpaper requests and starts GET requests on it.
 * Results go to the handler the caller passes in.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.ProxySelector;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

public final class WallpaperDownloader
{
	public static AsyncHttpClient requestManager = new AsyncHttpClient();

	static
   {
		// Requests go through the JVM's ProxySelector, so the http.proxyHost / http.proxyPort setting
		// is honoured.
		DefaultHttpClient httpClient = (DefaultHttpClient) requestManager.getHttpClient();
		// This replaces the client's route planner once, when the class is loaded, so every later
		// request through requestManager uses it.
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(
				httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
	}

	public static void download(Context context, String url, AsyncHttpResponseHandler handler)
   {
		// The request runs asynchronously, and the handler's callbacks report the outcome.
		requestManager.get(context, url, handler);
	}
}
