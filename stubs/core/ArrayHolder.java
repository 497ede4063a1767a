// Stands in for the ad SDK's holder of a value.
package core;

public class ArrayHolder<T> {
    public final T value;

    public ArrayHolder(T value) {
        this.value = value;
    }
}
