// Stands in for the ad SDK's JavaScript engine failure.
package core;

public class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
