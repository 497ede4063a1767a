// Stands in for the ad SDK's media input being extracted.
package core;

public interface MediaInput {
    long getPosition();

    long getLength();
}
