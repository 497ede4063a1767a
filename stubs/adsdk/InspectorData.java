// Stands in for the ad SDK's inspector data: adapters, network extras, ad slots and app info.
package adsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InspectorData {
    public String internalSdkVersion;
    public final Adapters adapters = new Adapters();
    /** In seconds. */
    public long networkExtrasExpiry;
    public String networkExtras = "{}";
    public final List<String> adSlots = new ArrayList<>();
    public final AppInfo appInfo = new AppInfo();
    public String policyViolations;
    public String openAction;
    public String gesture;

    public JSONArray getAdSlots() {
        return new JSONArray(adSlots);
    }

    public static final class Adapters {
        public final Map<String, AdapterStatus> statuses = new LinkedHashMap<>();

        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            for (AdapterStatus status : statuses.values()) {
                json.put(status.name, new JSONObject().put("isReady", status.ready)
                        .put("latency", status.latency).put("description", status.description));
            }
            return json;
        }
    }

    public static final class AppInfo {
        public String packageName;
        public String version;

        public JSONObject toJson() throws JSONException {
            return new JSONObject().put("packageName", packageName).put("version", version);
        }
    }
}
