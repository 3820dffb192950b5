// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth; Google sign-in can't run here).
// When the sign-in screen comes back with a result, the device's one stand-in Google account is
// signed in, with a fresh server auth code (the stand-in server's social login accepts any
// non-empty one). GoogleSignInAccount and GoogleSignInOptions are the real classes
// (play-services-base).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.UUID;

public final class GoogleSignIn {
    static final String ACCOUNT_ID = "100000000000000000001";
    static final String ACCOUNT_NAME = "Google User";
    static final String ACCOUNT_EMAIL = "google.user@example.com";

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** No result data means the screen was left without choosing an account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        // The account's own (package-private) constructor, as the real sign-in fills it in.
        GoogleSignInAccount account = new GoogleSignInAccount(3, ACCOUNT_ID, null, ACCOUNT_EMAIL, ACCOUNT_NAME,
                null, UUID.randomUUID().toString(), 0L, ACCOUNT_ID,
                Collections.<Scope>emptyList(), "Google", "User");
        return Tasks.forResult(account);
    }
}
