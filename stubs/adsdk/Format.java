// Stands in for the ad SDK's media format.
package adsdk;

public final class Format {
    public String mimeType;
}
