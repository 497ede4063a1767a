// Stands in for the ad SDK's web view bridge: T0() marks it attached.
package com.google.android.gms.internal.ads;

public class i2_2 {
    public boolean attached;

    public static void T0(i2_2 bridge) {
        bridge.attached = true;
    }
}
