// Stands in for the ad SDK's argument-less callback.
package core;

public interface SimpleCallback {
    void zza_3();
}
