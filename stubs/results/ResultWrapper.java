// Stands in for the ad SDK's settings result.
package results;

import android.os.Bundle;

public final class ResultWrapper {
    public final Bundle settings;

    public ResultWrapper(Bundle settings) {
        this.settings = settings;
    }
}
