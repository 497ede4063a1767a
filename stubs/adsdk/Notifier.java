// Stands in for the ad SDK's initialization notifier: start time, adapter statuses and the result.
package adsdk;

import com.google.common.util.concurrent.SettableFuture;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Notifier {
    public boolean completed;
    public long startTime;
    public final Map<String, AdapterStatus> statuses = new LinkedHashMap<>();
    public final SettableFuture<Map<String, AdapterStatus>> result = SettableFuture.create();
}
