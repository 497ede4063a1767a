// Stands in for the ad SDK's video surface: spinner frame grabbing and player events.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import app.tasks.LogUtil;

public class c2_2 extends b2_2 {
    public boolean u;
    public View D;
    public ViewGroup o;
    public Bitmap C;
    public TextureView t;
    /** The jank threshold in ms. */
    public long s;
    public boolean x;
    public boolean E;
    public p0_2 q;

    public void c(String event, String... params) {
        LogUtil.debug("Video event " + event + " " + Arrays.toString(params));
    }
}
