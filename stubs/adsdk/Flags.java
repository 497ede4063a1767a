// Stands in for the ad SDK's feature flags.
package adsdk;

public enum Flags {
    POLICY_VIOLATIONS_ENABLED,
    GESTURE_INFO_ENABLED
}
