// Stands in for the ad SDK's per-format slot config store, read from its JSON text on first use.
package ads;

import app.tasks.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
    /** {format: {slot key: config}}; the slot keys double as patterns for slot names. */
    public String json;
    public boolean loaded;
    public final Map<String, Map<String, JSONObject>> configs = new HashMap<>();
    public final Map<String, List<String>> lookupSource = new HashMap<>();
    public JSONObject defaults;

    public void load() {
        loaded = true;
        try {
            JSONObject formats = new JSONObject(json);
            for (Iterator<String> f = formats.keys(); f.hasNext();) {
                String format = f.next();
                JSONObject slots = formats.getJSONObject(format);
                Map<String, JSONObject> map = new HashMap<>();
                for (Iterator<String> s = slots.keys(); s.hasNext();) {
                    String key = s.next();
                    map.put(key, slots.getJSONObject(key));
                }
                configs.put(format, map);
                lookupSource.put(format, new ArrayList<>(map.keySet()));
            }
        } catch (JSONException e) {
            LogUtil.logError("Slot config parsing error", e);
        }
    }
}
