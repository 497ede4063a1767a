// Stands in for the ad SDK's slot key lookup: the format's first key pattern the slot name matches.
package ads;

import java.util.List;
import java.util.Map;

public final class Lookup {
    public static String resolve(Map<String, List<String>> patterns, String slotName, String format) {
        List<String> keys = patterns.get(format);
        if (keys != null) {
            for (String key : keys) {
                if (slotName.matches(key)) {
                    return key;
                }
            }
        }
        return null;
    }
}
