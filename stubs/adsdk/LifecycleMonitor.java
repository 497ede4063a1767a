// Stands in for the ad SDK's activity lifecycle monitor (registered in AppGlobals.lifecycleMonitors).
package adsdk;

public interface LifecycleMonitor {
}
