// Stands in for the ad SDK's request holder (input and options, typed by the task).
package ads;

public final class RequestHolder {
    public Object input;
    public Object options;
}
