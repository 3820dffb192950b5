// Stand-in for Fabric (io.fabric.sdk.android, not served by Maven Central): only the member the
// app calls. Nothing initialises Fabric here, so it reports not initialised.
package io.fabric.sdk.android;

public final class Fabric {
    private Fabric() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
