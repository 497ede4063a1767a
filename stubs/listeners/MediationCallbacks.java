// Stands in for the ad SDK's mediation callbacks.
package listeners;

public interface MediationCallbacks {
}
