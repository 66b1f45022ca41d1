/*
 * Stand-in for Google Play services sign-in (not served by any registry here). It signs no one in itself:
 * getSignInIntent() asks the sign-in host (on a device, Google's account picker; in a test, the test) for an
 * account, and the account is whatever the host hands back in the result Intent's EXTRA_EMAIL. With no such
 * result, or without a cached sign-in, sign-in does not succeed.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** The action of the Intent that asks the sign-in host for an account. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** The extra of the host's result Intent that carries the chosen account's e-mail address. */
    public static final String EXTRA_EMAIL = "email";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** There is no cached sign-in to restore, so the result asks for an interactive sign-in. */
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new OptionalPendingResult<>(new GoogleSignInResult(null, new Status(Status.SIGN_IN_REQUIRED)));
    }

    public OptionalPendingResult<Status> signOut(GoogleApiClient client) {
        return new OptionalPendingResult<>(new Status(Status.SUCCESS));
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null, new Status(Status.SIGN_IN_CANCELLED));
        }
        return new GoogleSignInResult(new GoogleSignInAccount(email), new Status(Status.SUCCESS));
    }
}
