// Stands in for the ad SDK's request builder: the request parameters as a Bundle.
package ads;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestBuilder {
    public static Bundle create(String sdkVersion, Context context, boolean testing, int requestCount) {
        Bundle request = new Bundle();
        request.putString("sdk_version", sdkVersion);
        request.putString("app", context.getPackageName());
        request.putBoolean("test", testing);
        request.putInt("count", requestCount);
        return request;
    }
}
