// Stands in for the ad SDK's load gate: open while loading may go on.
package adsdk;

public final class LoadGate {
    public boolean open = true;
}
