// Stand-in for android-async-http 1.4.3's AsyncHttpResponseHandler: reads the body on the request
// thread and reports on the main thread; a status of 300 or more, or an I/O error, is a failure.
// a() = onFailure.
package com.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class f {
    private final Handler handler = new Handler(Looper.getMainLooper());

    final void sendResponse(HttpResponse response) {
        try {
            HttpEntity entity = response.getEntity();
            final String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
            if (response.getStatusLine().getStatusCode() >= 300) {
                sendFailure();
            } else {
                handler.post(() -> onSuccess(body));
            }
        } catch (IOException exception) {
            sendFailure();
        }
    }

    final void sendFailure() {
        handler.post(this::a);
    }

    /** onSuccess(String) on the main thread. */
    void onSuccess(String body) {
    }

    /** onFailure, on the main thread. */
    public void a() {
    }
}
