// Stands in for the ad SDK's event dispatcher holding its sink.
package core;

public class EventDispatcher {
    public Object sink;
}
