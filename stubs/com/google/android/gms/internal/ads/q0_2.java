// Stands in for the ad SDK's dispatched event.
package com.google.android.gms.internal.ads;

public class q0_2 {
}
