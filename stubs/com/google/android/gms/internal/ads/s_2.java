// Stands in for the ad SDK's ad session: d() ends it.
package com.google.android.gms.internal.ads;

public class s_2 {
    public boolean ended;

    public static void d(s_2 session) {
        session.ended = true;
    }
}
