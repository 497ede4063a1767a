// Stands in for the ad SDK's CSI ticker: named timings (b, guarded by c) turned into one entry.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

import adsdk.CsiEntry;

public class p0_2 {
    public final Map<String, String> b = new LinkedHashMap<>();
    public final Object c = new Object();

    public void c(String name, String value) {
        synchronized (c) {
            b.put(name, value);
        }
    }

    /** The entry lists the recorded names; it is empty when nothing was recorded. */
    public CsiEntry b() {
        synchronized (c) {
            return new CsiEntry(String.join(",", b.keySet()));
        }
    }
}
