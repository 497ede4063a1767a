// Stands in for the ad SDK's signal handler holding the request cache.
package signals;

public class SignalHandler {
    public final RequestCache requestCache = new RequestCache();
}
