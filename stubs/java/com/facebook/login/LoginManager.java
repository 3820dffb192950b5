// Stand-in for the Facebook SDK's LoginManager (facebook-login; the SDK can't sign in here). The
// login screen is asked for as the SDK does (startActivityForResult); when it comes back with
// RESULT_OK, the device's one stand-in Facebook account is signed in with a fresh token and the
// permissions asked for. The stand-in server's social login accepts any non-empty token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {
    /** The SDK's request code for its login screen. */
    public static final int LOGIN_REQUEST_CODE = 0xface;
    public static final String LOGIN_ACTION = "com.facebook.stand_in.LOGIN";

    static final String ACCOUNT_ID = "100000000000001";
    static final String ACCOUNT_NAME = "Facebook User";
    static final String ACCOUNT_EMAIL = "facebook.user@example.com";

    private static LoginManager instance;

    private final Set<String> requestedPermissions = new HashSet<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), ACCOUNT_ID, requestedPermissions);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions.clear();
        requestedPermissions.addAll(permissions);
        activity.startActivityForResult(new Intent(LOGIN_ACTION), LOGIN_REQUEST_CODE);
    }

    /** A "/me" field of the signed-in stand-in account; null for fields it has none of. */
    public Object accountField(AccessToken token, String field) {
        switch (field) {
            case "id": return token.getUserId();
            case "name": return ACCOUNT_NAME;
            case "email": return token.getPermissions().contains("email") ? ACCOUNT_EMAIL : null;
            case "token_for_business": return "business-" + token.getUserId();
            default: return null;
        }
    }
}
