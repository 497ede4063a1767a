// Stands in for the ad SDK's flag values: the value put for a flag, else its default.
package ads;

import java.util.HashMap;

public final class FlagValues extends HashMap<Flag<?>, Object> {
    @SuppressWarnings("unchecked")
    public <T> T get(Flag<T> flag) {
        return containsKey(flag) ? (T) super.get(flag) : flag.defaultValue;
    }
}
