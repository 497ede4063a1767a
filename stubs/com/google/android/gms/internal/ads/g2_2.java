// Stands in for the ad SDK's web view container: its host (n) and the host's overlay.
package com.google.android.gms.internal.ads;

import app.ads2.OverlayDelegate;

public class g2_2 {
    public Host n;

    public interface Host {
        void j0();

        OverlayDelegate F();
    }
}
