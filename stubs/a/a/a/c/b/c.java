// Stand-in for Apache HttpClient's HttpEntityEnclosingRequestBase: is the real one, with its
// entity in the field a_4.
package a.a.a.c.b;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public abstract class c extends HttpEntityEnclosingRequestBase {
    // entity
    public HttpEntity a_4;

    @Override
    public HttpEntity getEntity() {
        return a_4;
    }
}
