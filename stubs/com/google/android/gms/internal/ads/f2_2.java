// Stands in for the ad SDK's ad web view.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import core.SignalData;

import java.util.HashMap;
import java.util.Map;

public class f2_2 extends WebView {
    public boolean overlay;
    public final Map<String, SignalData> signals = new HashMap<>();

    public f2_2(Context context) {
        super(context);
    }

    public Context N() {
        return getContext();
    }

    public View B() {
        return this;
    }

    public void C0(boolean overlay) {
        this.overlay = overlay;
    }

    public void n0(String name, SignalData data) {
        signals.put(name, data);
    }
}
