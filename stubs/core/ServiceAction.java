// Stands in for the ad SDK's action run on a remote service.
package core;

public interface ServiceAction {
    void j(RemoteService service);
}
