// Stands in for the ad SDK's request parameters.
package ads;

import android.os.Bundle;

public final class Params {
    public Bundle adConfig;
    public String slotName;
}
