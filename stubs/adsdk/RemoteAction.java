// Stands in for the ad SDK's call into a remote service.
package adsdk;

import android.os.RemoteException;

public interface RemoteAction {
    void invoke() throws RemoteException;
}
