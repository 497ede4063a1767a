// Stands in for the ad SDK's CSI (timing report) entry.
package adsdk;

public final class CsiEntry {
    public final String value;

    public CsiEntry(String value) {
        this.value = value;
    }
}
