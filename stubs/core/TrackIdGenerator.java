// Stands in for the ad SDK's generator of consecutive track ids.
package core;

public class TrackIdGenerator {
    private int next;
    private int id = -1;

    public TrackIdGenerator(int firstId) {
        next = firstId;
    }

    public void advance() {
        id = next++;
    }

    public int trackId() {
        return id;
    }

    public String formatId() {
        return Integer.toString(id);
    }
}
