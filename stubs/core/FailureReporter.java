// Stands in for the ad SDK's remote reporter of ad-load failures.
package core;

import android.os.RemoteException;

public interface FailureReporter {
    void report(errors.AdLoadError error) throws RemoteException;
}
