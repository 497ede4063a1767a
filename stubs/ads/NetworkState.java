// Stands in for the ad SDK's network signal.
package ads;

public final class NetworkState {
    public final String operator;
    public final int connectionType;
    public final int networkType;
    public final int phoneType;
    public final boolean metered;
    public final int detailedState;

    public NetworkState(String operator, int connectionType, int networkType, int phoneType, boolean metered,
            int detailedState) {
        this.operator = operator;
        this.connectionType = connectionType;
        this.networkType = networkType;
        this.phoneType = phoneType;
        this.metered = metered;
        this.detailedState = detailedState;
    }
}
