// Stands in for the ad SDK's adapter status: readiness, latency and description of one adapter.
package adsdk;

public final class AdapterStatus {
    public final String name;
    public final boolean ready;
    public final int latency;
    public final String description;

    public AdapterStatus(String name, boolean ready, int latency, String description) {
        this.name = name;
        this.ready = ready;
        this.latency = latency;
        this.description = description;
    }
}
