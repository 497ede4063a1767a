// Stands in for the ad SDK's task selector: picks a TaskCallable constructor.
package app.tasks;

public final class TaskMarkerC {
}
