// Stands in for the ad SDK's pending delivery of parameters to a receiver.
package adsdk;

public final class PendingDelivery {
    public Object receiver;
    public Object params;
}
