// Stands in for the ad SDK's link target: its context (n) and the linked id (o.n).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class m2_2 {
    public Context n;
    public final Info o = new Info();

    public static final class Info {
        public String n;
    }
}
