// Stands in for the ad SDK's ad event listener.
package adsdk;

public interface AdEventListener {
    void onAdEvent();
}
