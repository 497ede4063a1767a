// Stands in for the ad SDK's config store: applies changed flags.
package adsdk;

public interface ConfigStore {
    void apply();
}
