// Stands in for the ad SDK's overlay options: the stored background bitmap and how to draw it.
package core;

public final class OverlayOptions {
    public String bitmapKey;
    public int imageStyle;
    public float imageScale;
}
