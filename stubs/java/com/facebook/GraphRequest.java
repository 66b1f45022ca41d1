/*
 * Stand-in for the Facebook SDK's Graph request, only the "me" request: it answers from the profile that
 * the sign-in host handed back with the access token, keeping the fields the request asks for (and the id).
 * Like the SDK, it calls back on the main thread.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = me();
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private JSONObject me() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            String fields = parameters.getString("fields");
            JSONObject profile = accessToken.profile;
            for (String field : fields == null ? new String[0] : fields.split(",")) {
                if (profile != null && profile.has(field.trim())) {
                    me.put(field.trim(), profile.get(field.trim()));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.toString());
        }
        return me;
    }
}
