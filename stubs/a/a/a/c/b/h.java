// Stand-in for Apache HttpClient's HttpPost(String): a POST request to the given URI.
package a.a.a.c.b;

import java.net.URI;

public class h extends c {
    public h(String uri) {
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
