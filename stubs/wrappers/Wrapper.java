// Stands in for the ad SDK's wrapper of an object passed to a remote side.
package wrappers;

public class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
