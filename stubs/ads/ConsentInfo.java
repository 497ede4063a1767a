// Stands in for the ad SDK's consent signal.
package ads;

import android.os.Bundle;

public final class ConsentInfo {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsent;

    public ConsentInfo(String consentString, String fcConsent, Bundle iabConsent) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsent = iabConsent;
    }
}
