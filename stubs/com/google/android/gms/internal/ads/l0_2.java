// Stands in for the ad SDK's CSI reporter: a queue of tickers and default params; reports go to the log.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import adsdk.CsiEntry;
import app.tasks.LogUtil;

public class l0_2 {
    public final BlockingQueue<p0_2> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();

    /** The defaults overridden by the params. */
    public Map<String, String> a(LinkedHashMap<String, String> defaults, Map<String, String> params) {
        Map<String, String> merged = new LinkedHashMap<>(defaults);
        merged.putAll(params);
        return merged;
    }

    public void b(Map<String, String> params, CsiEntry entry) {
        LogUtil.debug("CSI " + entry.value + " " + params);
    }
}
