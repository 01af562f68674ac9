// Stand-in for Apache HttpClient's DefaultHttpClient: is the real one, routed through the JVM's
// ProxySelector so the http.proxyHost / http.proxyPort properties are honoured. (Not
// SystemDefaultHttpClient: android-all's own SSLSocketFactory lacks the method it needs.)
package a.a.a.g.b;

import java.io.IOException;
import java.net.ProxySelector;

import a.a.a.Response;
import a.a.a.c.b.c;
import a.a.a.c.j;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

public class i extends DefaultHttpClient implements j {
    public i() {
        // Thread-safe, as the app's shared client runs requests side by side.
        super(new PoolingClientConnectionManager());
        ((PoolingClientConnectionManager) getConnectionManager()).setDefaultMaxPerRoute(10);
        setRoutePlanner(new ProxySelectorRoutePlanner(getConnectionManager().getSchemeRegistry(),
                ProxySelector.getDefault()));
    }

    @Override
    public Response a(c request) throws IOException {
        return new Response(execute(request));
    }
}
