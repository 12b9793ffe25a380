// This project's stand-in for io.fabric.sdk.android.Fabric (Fabric, not served here): starts nothing, it logs the kits
// it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                Log.i("Fabric", "Initialized kit " + kit.getIdentifier() + " " + kit.getVersion());
            }
        }
        return singleton;
    }
}
