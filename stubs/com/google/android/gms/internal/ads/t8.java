// Stands in for the ad SDK's receiver of status events.
package com.google.android.gms.internal.ads;

import adsdk.StatusEvent;

public interface t8 {
    default void n(StatusEvent event) {
    }
}
