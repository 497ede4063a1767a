// Stands in for the ad SDK's CSI reporter setup: endpoint (e), app id (f_3.n), reporter name (g), lock (a).
package com.google.android.gms.internal.ads;

public class u1_2 {
    public final Object a = new Object();
    public String e;
    public final Info f_3 = new Info();
    public String g;

    public static final class Info {
        public String n;
    }
}
