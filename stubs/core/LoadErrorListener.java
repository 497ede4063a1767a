// Stands in for the ad SDK's listener on a failed URL load.
package core;

public interface LoadErrorListener {
    void d(RequestError error);
}
