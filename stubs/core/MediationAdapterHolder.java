// Stands in for the ad SDK's holder of a mediation adapter.
package core;

public class MediationAdapterHolder {
    public Object adapter;
}
