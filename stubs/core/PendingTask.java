// Stands in for the ad SDK's task waiting for its outcome.
package core;

public class PendingTask {
}
