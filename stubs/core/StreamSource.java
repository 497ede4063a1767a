// Stands in for the ad SDK's source of byte streams.
package core;

public interface StreamSource {
    Stream zza_4();
}
