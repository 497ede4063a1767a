// Stands in for the ad SDK's array of media track groups.
package adsdk;

public final class TrackGroupArray {
    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
    }
}
