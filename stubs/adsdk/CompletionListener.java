// Stands in for the ad SDK's completion listener.
package adsdk;

import android.os.RemoteException;

import java.util.List;

public interface CompletionListener {
    void onComplete(List<?> results) throws RemoteException;
}
