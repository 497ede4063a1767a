// Stands in for the ad SDK's remote source of a text.
package core;

import android.os.RemoteException;

public interface TextSource {
    String getText() throws RemoteException;
}
