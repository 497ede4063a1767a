// Stands in for the ad SDK's stream defaults.
package core;

public final class StreamDefaults {
    public static final int DEFAULT = 4096;
}
