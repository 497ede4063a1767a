// Stands in for the ad SDK's host of a task manager.
package runtime;

public class TaskHost {
    public Object manager;
}
