// Stands in for the ad SDK's media timeline: one period of a known duration.
package adsdk;

public final class Timeline {
    public final long durationUs;

    public Timeline(long durationUs) {
        this.durationUs = durationUs;
    }
}
