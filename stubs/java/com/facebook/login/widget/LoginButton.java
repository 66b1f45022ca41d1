/*
 * Stand-in for the Facebook SDK's login button (not served by any registry here). A click asks the
 * sign-in host (on a device, Facebook's login screen; in a test, the test) for a login with
 * startActivityForResult; the activity forwards the result to the CallbackManager. The logged-in user is
 * whatever the host hands back in the result Intent: EXTRA_USER_ID and EXTRA_PROFILE (the profile as JSON)
 * with RESULT_OK, or EXTRA_ERROR. With no user id the login is cancelled, never successful.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_PROFILE = "profile";
    public static final String EXTRA_ERROR = "error";

    private ArrayList<String> readPermissions = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login = new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, readPermissions);
                activity(getContext()).startActivityForResult(login, CallbackManager.LOGIN_REQUEST_CODE);
            }
        });
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(CallbackManager.LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode != Activity.RESULT_OK || userId == null) {
                    callback.onCancel();
                } else {
                    try {
                        String profile = data.getStringExtra(EXTRA_PROFILE);
                        AccessToken token = new AccessToken(userId, profile == null ? null : new JSONObject(profile));
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                    } catch (JSONException e) {
                        callback.onError(new FacebookException(e.toString()));
                    }
                }
            }
        });
    }
}
