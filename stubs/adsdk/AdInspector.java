// Stands in for the ad SDK's ad inspector: the view it writes to and the data it shows.
package adsdk;

public final class AdInspector {
    public InspectorView view;
    public InspectorData data;
}
