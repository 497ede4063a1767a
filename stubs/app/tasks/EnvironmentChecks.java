// Stands in for the ad SDK's environment check: whether the app runs on an emulator.
package app.tasks;

import android.os.Build;

public final class EnvironmentChecks {
    public static boolean check() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.PRODUCT.contains("sdk");
    }
}
