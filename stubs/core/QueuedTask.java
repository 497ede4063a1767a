// Stands in for the ad SDK's task in a work queue.
package core;

public class QueuedTask {
}
