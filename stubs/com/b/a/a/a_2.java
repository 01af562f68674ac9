// Stand-in for android-async-http 1.4.3's AsyncHttpClient: the fields the app reads directly.
// a = the HTTP client (a.a.a.g.b.i, routed through the JVM's ProxySelector),
// b = its context, c = the executor that runs requests, d = requests per Context.
package com.b.a.a;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class a_2 {
    public final DefaultHttpClient a = new a.a.a.g.b.i();
    public final HttpContext b = new BasicHttpContext();
    public final ExecutorService c = Executors.newCachedThreadPool();
    public final Map<Context, List<WeakReference<Future<?>>>> d = new WeakHashMap<>();

    /** getUrlWithQueryString(url, params) with no params: the URL itself. */
    public static String a(String url) {
        return url;
    }
}
