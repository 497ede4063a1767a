// Stands in for the ad SDK's future of a JavaScript engine: records the failure it is given.
package com.google.android.gms.internal.ads;

public class y1_2 {
    public Throwable failure;

    public void c(Throwable failure) {
        this.failure = failure;
    }
}
