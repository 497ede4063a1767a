// Stands in for the ad SDK's transform that applies a new value to a state.
package values;

public interface Transform {
    Object apply(Value newValue);
}
