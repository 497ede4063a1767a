// Stands in for the ad SDK's parameter receiver.
package adsdk;

import java.util.Map;
import java.util.function.Consumer;

public final class ParamReceiver {
    public Consumer<Map> consumer;
}
