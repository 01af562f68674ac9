// Stand-in for android-async-http 1.4.3's AsyncHttpRequest: runs the request on the executor's
// thread and hands the response (or the failure) to the response handler.
package com.b.a.a;

import java.io.IOException;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class e implements Runnable {
    private final AbstractHttpClient client;
    private final HttpContext context;
    private final HttpUriRequest request;
    private final f handler;

    public e(AbstractHttpClient httpClient, HttpContext httpContext, HttpUriRequest httpRequest,
            f responseHandler) {
        client = httpClient;
        context = httpContext;
        request = httpRequest;
        handler = responseHandler;
    }

    @Override
    public void run() {
        try {
            handler.sendResponse(client.execute(request, context));
        } catch (IOException exception) {
            handler.sendFailure();
        }
    }
}
