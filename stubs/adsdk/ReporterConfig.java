// Stands in for the ad SDK's CSI reporter configuration.
package adsdk;

public final class ReporterConfig {
    public final String endpoint;
    public final String appId;

    public ReporterConfig(String endpoint, String appId) {
        this.endpoint = endpoint;
        this.appId = appId;
    }
}
