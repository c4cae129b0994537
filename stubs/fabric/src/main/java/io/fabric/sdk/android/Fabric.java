// Stand-in for the Fabric SDK (io.fabric.sdk.android), not the real library.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the kits the app starts. Nothing is sent anywhere; isInitialized() turns true after with().
 */
public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Fabric fabric) {
        if (fabric == null) {
            throw new IllegalArgumentException("Fabric cannot be null.");
        }
        singleton = fabric;
        return fabric;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public Context getContext() {
        return context;
    }

    public List<Kit> getKits() {
        return kits;
    }

    public static class Builder {

        private final Context context;
        private List<Kit> kits = Collections.emptyList();

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits = Collections.unmodifiableList(Arrays.asList(kits));
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits);
        }
    }
}
