// Stands in for the ad SDK's action applied to each registered listener.
package adsdk;

public interface ListenerAction<T> {
    void apply(T listener);
}
