// Stands in for the ad SDK's remote listener of a mediation ad load.
package core;

import android.os.RemoteException;

public interface MediationListener {
    void onAdLoadError(errors.AdLoadError error) throws RemoteException;

    void onAdLoadErrorCode(int code, String message) throws RemoteException;

    void onAdLoadFailed(int code) throws RemoteException;
}
