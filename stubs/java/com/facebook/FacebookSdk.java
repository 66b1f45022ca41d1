/*
 * Stand-in for the Facebook SDK (not served by any registry here). There is no SDK to set up: the login
 * itself is the sign-in host's (see login/widget/LoginButton).
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
