// Stands in for the ad SDK's inspector web view: takes window properties.
package adsdk;

public interface InspectorView {
    void setWindowProperty(String name, String value);
}
