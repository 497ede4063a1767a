// Stands in for the ad SDK's listener on a produced result.
package core;

public interface ResultListener {
    void b_4(Object result);
}
