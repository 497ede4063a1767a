// Stands in for the ad SDK's overlay failure.
package app.ads2;

public class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
