// Stand-in for Apache HttpClient's HttpResponse (its name is never seen in the app): a() =
// getStatusLine() of the real org.apache.http.HttpResponse.
package a.a.a;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public final class Response {
    private final HttpResponse response;

    public Response(HttpResponse httpResponse) {
        response = httpResponse;
    }

    public StatusLine a() {
        return response.getStatusLine();
    }
}
