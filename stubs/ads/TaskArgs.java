// Stands in for the ad SDK's task arguments (typed by the task).
package ads;

public final class TaskArgs {
    public Object params;
    public Object source;
    public Object extra;
}
