// Stands in for the ad SDK's ad controller: A0 applies an action to each ad event listener.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adsdk.AdEventListener;
import adsdk.ListenerAction;

public class u2_2 {
    public final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    public void A0(ListenerAction<AdEventListener> action) {
        for (AdEventListener listener : listeners) {
            action.apply(listener);
        }
    }
}
