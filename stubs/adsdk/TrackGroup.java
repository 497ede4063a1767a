// Stands in for the ad SDK's media track group: formats of one track.
package adsdk;

public final class TrackGroup {
    public final Format[] formats;

    public TrackGroup(Format[] formats) {
        this.formats = formats;
    }
}
