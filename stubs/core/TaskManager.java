// Stands in for the ad SDK's task manager holding its task listener.
package core;

public class TaskManager {
    public Listener listener;

    public interface Listener {
        void onTaskDone(PendingTask task);

        void onTaskFailed(PendingTask task, Throwable e);
    }
}
