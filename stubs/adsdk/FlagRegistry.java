// Stands in for the ad SDK's flag registry: the current value of each flag, off until set.
package adsdk;

import java.util.EnumMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Flags, Boolean> values = new EnumMap<>(Flags.class);

    private FlagRegistry() {
        for (Flags flag : Flags.values()) {
            values.put(flag, Boolean.FALSE);
        }
    }
}
