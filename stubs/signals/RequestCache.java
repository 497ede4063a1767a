// Stands in for the ad SDK's cache of request JSON by request id: keeps the newest entries.
package signals;

import android.util.Pair;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestCache {
    public final Map<String, Pair<Long, String>> entries = new LinkedHashMap<>();
    public int maxEntries = 50;

    public void prune() {
        Iterator<String> keys = entries.keySet().iterator();
        while (entries.size() > maxEntries) {
            keys.next();
            keys.remove();
        }
    }
}
