// Stand-in for Crashlytics (com.crashlytics.android.core), not the real library.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/**
 * Core crash-reporting settings; the stand-in reports to the Android log either way.
 */
public class CrashlyticsCore extends Kit {

    public static class Builder {

        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
