// Stands in for the ad SDK's mediation callback role (no members are called on it).
package com.google.android.gms.ads.mediation;

public interface b_2 {
}
