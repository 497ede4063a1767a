// Stands in for the ad SDK's platform check: API 30+, where the network type needs a phone permission.
package platform;

import android.os.Build;

public final class DeviceFlags {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
