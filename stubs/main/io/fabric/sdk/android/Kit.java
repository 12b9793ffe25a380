// This project's stand-in for io.fabric.sdk.android.Kit (Fabric, not served here): a component started by Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    public abstract String getIdentifier();

    public abstract String getVersion();
}
