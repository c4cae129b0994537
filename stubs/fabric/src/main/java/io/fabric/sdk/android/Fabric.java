// Stand-in for the Fabric SDK (io.fabric.sdk.android), not the real library.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts the kits the app hands it. Nothing is sent anywhere; isInitialized() turns true after with().
 */
public class Fabric {

    private static volatile Fabric singleton;

    public static Fabric with(Fabric fabric) {
        singleton = fabric;
        return fabric;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            return this;
        }

        public Fabric build() {
            return new Fabric();
        }
    }
}
