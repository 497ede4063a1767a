// Stands in for the ad SDK's stored settings: link flag (w), linked value (x) and cld JSON, in SharedPreferences.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public class f_2 {
    public final Object a = new Object();
    public boolean w;
    public String x = "";
    private final SharedPreferences prefs;
    private final Cld cld = new Cld();

    public f_2(Context context) {
        this.prefs = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE);
    }

    /** Loads the stored values. */
    public void i() {
        synchronized (a) {
            w = prefs.getBoolean("linked", false);
            x = prefs.getString("linked_value", "");
            cld.e = prefs.getString("cld", "");
        }
    }

    public void g(boolean linked) {
        synchronized (a) {
            w = linked;
        }
        o();
    }

    public void h(String value) {
        synchronized (a) {
            x = value;
        }
        o();
    }

    public Cld n() {
        synchronized (a) {
            return cld;
        }
    }

    /** Stores the current values. */
    public void o() {
        synchronized (a) {
            prefs.edit().putBoolean("linked", w).putString("linked_value", x).putString("cld", cld.e).apply();
        }
    }

    public static final class Cld {
        public String e = "";
    }
}
