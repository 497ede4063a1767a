// Stands in for the ad SDK's renderer: whether it is rendering.
package adsdk;

public final class Renderer {
    public boolean rendering;
}
