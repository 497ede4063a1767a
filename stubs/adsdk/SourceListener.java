// Stands in for the ad SDK's media source listener.
package adsdk;

public interface SourceListener {
    void onSourceInfoRefreshed(Timeline timeline, Object manifest);
}
