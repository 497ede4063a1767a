// Stands in for the ad SDK's signal of preference values listed by a flag.
package ads;

import android.os.Bundle;

public final class ArrayBundle {
    public final Bundle bundle;
    public final int kind;

    public ArrayBundle(Bundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }
}
