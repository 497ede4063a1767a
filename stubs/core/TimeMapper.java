// Stands in for the ad SDK's mapper of raw stream timestamps to media time.
package core;

public interface TimeMapper {
    long map(long rawTimestamp);
}
