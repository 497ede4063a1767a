// Stands in for the ad SDK's config switch.
package ads;

public final class ConfigFlags {
    public boolean enabled;
}
