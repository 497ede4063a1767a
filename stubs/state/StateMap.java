// Stands in for the ad SDK's state map: values by key and the keys changed since it was copied.
package state;

import java.util.HashMap;
import java.util.Map;

import values.Value;

public class StateMap {
    public final Map<String, Value> values = new HashMap<>();
    public final Map<String, Boolean> dirty = new HashMap<>();

    public StateMap copy() {
        StateMap copy = new StateMap();
        copy.values.putAll(values);
        copy.dirty.putAll(dirty);
        return copy;
    }

    public void put(String key, Value value) {
        values.put(key, value);
    }
}
