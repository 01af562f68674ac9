// Stand-in for android-async-http 1.4.3's JsonHttpResponseHandler: a JSON object body goes to
// a(JSONObject) = onSuccess; a JSON array is not handled; anything else goes to a() = onFailure.
package com.b.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class i extends f {
    @Override
    void onSuccess(String body) {
        Object json;
        try {
            json = body == null ? null : new JSONTokener(body).nextValue();
        } catch (JSONException exception) {
            a();
            return;
        }
        if (json instanceof JSONObject) {
            a((JSONObject) json);
        } else if (!(json instanceof JSONArray)) {
            a();
        }
    }

    public void a(JSONObject response) {
    }
}
