// Stands in for the ad SDK's task base: execute() does the work.
package app.tasks;

public abstract class BaseTask {
    public abstract void execute();
}
