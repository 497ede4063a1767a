// Stands in for the ad SDK's built-request result.
package ads;

import android.os.Bundle;

public final class AdResult {
    public final Bundle request;

    public AdResult(Bundle request) {
        this.request = request;
    }
}
