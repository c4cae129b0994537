// Stand-in for Crashlytics (com.crashlytics.android.core), not the real library.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/**
 * Core crash-reporting settings. Only the disabled flag is kept.
 */
public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
