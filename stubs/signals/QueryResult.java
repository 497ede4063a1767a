// Stands in for the ad SDK's generated query info.
package signals;

import android.os.Bundle;

public class QueryResult {
    public String token;
    public String requestJson;
    public Bundle extras;
}
