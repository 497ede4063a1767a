// Stands in for the ad SDK's consent signal request.
package ads;

import android.content.Context;

public final class ConsentRequest {
    public Context context;
}
