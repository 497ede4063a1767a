// Stands in for the ad SDK's ad loader notifier: the listener told about load failures.
package adsdk;

import android.os.RemoteException;

public final class AdLoadNotifier {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }
}
