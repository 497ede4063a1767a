// Stands in for the ad SDK's JSON signal.
package ads;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonWrapper {
    public final Object json;

    public JsonWrapper(JSONObject object) {
        this.json = object;
    }

    public JsonWrapper(List list) {
        this.json = new JSONArray(list);
    }
}
