// Stands in for the ad SDK's bundle signal.
package ads;

import android.os.Bundle;

public final class BundleInfo {
    public final Bundle bundle;
    public final int kind;

    public BundleInfo(Bundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }
}
