// Stand-in for the Facebook SDK's FacebookCallback (facebook-core; the SDK can't sign in here).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
