// Stands in for the ad SDK's spinner view base (c2_2 is its video surface form).
package com.google.android.gms.internal.ads;

public abstract class b2_2 {
}
