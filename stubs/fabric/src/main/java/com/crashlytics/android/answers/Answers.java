// Stand-in for Crashlytics Answers (com.crashlytics.android.answers), not the real library.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

/**
 * Analytics kit. The app only creates it and hands it to Crashlytics.Builder.
 */
public class Answers extends Kit {

    public Answers() {
    }
}
