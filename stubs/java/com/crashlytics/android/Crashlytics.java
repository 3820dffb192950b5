// Stand-in for Crashlytics (com.crashlytics.android:crashlytics, not served by Maven Central):
// only the member the app calls; it keeps the user id and reports nothing.
package com.crashlytics.android;

public final class Crashlytics {
    private static String userIdentifier = "";

    private Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
