// Stands in for the ad SDK's extractor output that hands out track writers.
package core;

public interface OutputFactory {
    TrackWriter track(int id, int type);
}
