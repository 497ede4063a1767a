// Stands in for the ad SDK's bundle holder.
package ads;

import android.os.Bundle;

public final class BundleHolder {
    public Bundle bundle;
}
