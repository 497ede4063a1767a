// Stands in for the ad SDK's banner size: the given width in dp and a banner height that suits it.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }
}
