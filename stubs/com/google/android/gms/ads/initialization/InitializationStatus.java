// Stands in for the ad SDK's start status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
