// Stand-in for the Facebook SDK's GraphRequest (facebook-core; the SDK can't sign in here): "/me"
// answers with the fields asked for of the account the stand-in login signed in.
package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers "/me" with the requested fields of LoginManager's signed-in account and calls back at
 * once on the caller's thread, unlike the SDK's network request; httpMethod is ignored.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public void executeAsync() {
        JSONObject json = new JSONObject();
        if (accessToken != null && "/me".equals(graphPath)) {
            String fields = parameters == null ? null : parameters.getString("fields");
            try {
                for (String field : (fields == null ? "id,name" : fields).split(",")) {
                    Object value = LoginManager.getInstance().accountField(accessToken, field.trim());
                    if (value != null) json.put(field.trim(), value);
                }
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        if (callback != null) callback.onCompleted(new GraphResponse(json));
    }
}
