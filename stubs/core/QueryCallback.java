// Stands in for the ad SDK's remote callback of a query-info request.
package core;

import android.os.Bundle;
import android.os.RemoteException;

public interface QueryCallback {
    void reportError(String message) throws RemoteException;

    void onQueryInfo(String token, String requestJson, Bundle extras) throws RemoteException;
}
