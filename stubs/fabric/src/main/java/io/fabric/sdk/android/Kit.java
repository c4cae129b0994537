// Stand-in for the Fabric SDK (io.fabric.sdk.android), not the real library.
package io.fabric.sdk.android;

/**
 * A component that Fabric starts, such as Crashlytics.
 */
public abstract class Kit {
}
