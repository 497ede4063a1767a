// Stands in for the ad SDK's native ad handler.
package adsdk;

import com.google.android.gms.internal.ads.b_2;

public interface NativeAdHandler {
    void handle(b_2 nativeAd);
}
