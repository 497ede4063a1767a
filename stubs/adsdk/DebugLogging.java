// Stands in for the ad SDK's debug logging switch: whether it was checked and is on.
package adsdk;

public final class DebugLogging {
    public static final Object lock = new Object();
    public static boolean checked;
    public static boolean enabled;

    private DebugLogging() {
    }
}
