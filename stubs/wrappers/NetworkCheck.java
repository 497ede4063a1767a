// Stands in for the ad SDK's network check: a connected network the app may see.
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkCheck {
    private final Context context;

    private NetworkCheck(Context context) {
        this.context = context;
    }

    public static NetworkCheck of(Context context) {
        return new NetworkCheck(context);
    }

    public boolean check() {
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
