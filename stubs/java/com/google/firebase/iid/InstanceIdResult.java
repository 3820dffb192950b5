// Stand-in for Firebase instance id's result (see FirebaseInstanceId.java beside it).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
