// Stands in for the ad SDK's native ad: its handler and whether handling is skipped.
package com.google.android.gms.internal.ads;

import adsdk.NativeAdHandler;

public class b_2 {
    public boolean V;
    public NativeAdHandler A;
}
