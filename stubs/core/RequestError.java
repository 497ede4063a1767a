// Stands in for the ad SDK's network request failure.
package core;

public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
