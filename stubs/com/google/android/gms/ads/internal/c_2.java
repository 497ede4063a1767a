// Stands in for the ad SDK's internal ad context: its version info (n.n) and the app context (q).
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class c_2 {
    public Info n;
    public Context q;

    public static final class Info {
        public String n;
    }
}
