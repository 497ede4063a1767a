// Stands in for the ad SDK's byte stream.
package core;

public interface Stream {
}
