// Stands in for the ad SDK's video player controller.
package adsdk;

public interface PlayerController {
    void setState(int state);
}
