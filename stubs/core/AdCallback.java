// Stands in for the ad SDK's ad-load failure callback.
package core;

public interface AdCallback {
    void f(errors.AdLoadError error);
}
