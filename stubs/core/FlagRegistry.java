// Stands in for the ad SDK's flag registry: flag values by key, both flags on by default.
package core;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<String, Boolean> flags = new HashMap<>();

    private FlagRegistry() {
        flags.put(Flags.queryInfoEnabled, Boolean.TRUE);
        flags.put(Flags.requestCacheEnabled, Boolean.TRUE);
    }
}
