// Stands in for the ad SDK's status event: the state code a component reports.
package adsdk;

public final class StatusEvent {
    public final int state;

    public StatusEvent(int state) {
        this.state = state;
    }
}
