// Stands in for the ad SDK's flag: a key with its default value.
package ads;

public final class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
