// Stands in for the ad SDK's holder of the current JavaScript engine.
package com.google.android.gms.internal.ads;

import core.JsEngine;

public class y0_2 {
    public final Object a = new Object();
    public JsEngine f;
    public int g;
}
