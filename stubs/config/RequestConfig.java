// Stands in for the ad SDK's request config.
package config;

import android.os.Bundle;

public final class RequestConfig {
    public Bundle settings;
}
