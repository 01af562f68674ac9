// Stand-in for Apache HttpClient's HttpClient interface: a(request) = execute(request).
package a.a.a.c;

import java.io.IOException;

import a.a.a.Response;
import a.a.a.c.b.c;

public interface j {
    Response a(c request) throws IOException;
}
