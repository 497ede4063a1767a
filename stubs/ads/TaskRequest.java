// Stands in for the ad SDK's task request.
package ads;

import android.os.Bundle;

public final class TaskRequest {
    public final Bundle adConfig;
    public final AppInfo appInfo;
    public final boolean enabled;

    public TaskRequest(Bundle adConfig, AppInfo appInfo, boolean enabled) {
        this.adConfig = adConfig;
        this.appInfo = appInfo;
        this.enabled = enabled;
    }
}
