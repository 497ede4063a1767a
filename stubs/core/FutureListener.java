// Stands in for the ad SDK's listener on a future's outcome.
package core;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable e);
}
