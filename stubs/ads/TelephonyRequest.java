// Stands in for the ad SDK's telephony signal request.
package ads;

import android.content.Context;

public final class TelephonyRequest {
    public Context context;
}
