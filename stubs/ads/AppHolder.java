// Stands in for the ad SDK's app context holder.
package ads;

import android.content.Context;

public final class AppHolder {
    public Context context;
}
