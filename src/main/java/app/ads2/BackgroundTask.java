/*
 * Runs one of three background jobs, chosen by the constructor used: applying an overlay's cached
 * bitmap as a drawable, refreshing the ad debug-logging flag from the advertising ID client, or
 * configuring the CSI reporter. execute() switches on the kind and casts the payload back to the
 * type that constructor took. Kind 2 is handled by the default branch.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import adid.AdIdClient;

import adsdk.DebugLogging;
import adsdk.ReporterConfig;

import cache.BitmapStore;

import com.google.android.gms.internal.ads.u1_2;

import java.io.IOException;

import app.tasks.BaseTask;
import app.tasks.LogUtil;

import core.AppGlobals;
import core.OverlayOptions;

import services.ServicesException;

/**
 * Task whose work is selected by {@link #kind} and applied to {@link #payload}.
 */
public final class BackgroundTask extends BaseTask {
    public final int kind;
    public final Object payload;

    public BackgroundTask(OverlayDelegate delegate) {
        this.kind = 0;
        this.payload = delegate;
    }

    public BackgroundTask(Context context) {
        this.kind = 1;
        this.payload = context;
    }

    public BackgroundTask(u1_2 reporter) {
        this.kind = 2;
        this.payload = reporter;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                OverlayDelegate delegate = (OverlayDelegate) this.payload;
                AppGlobals appGlobals = AppGlobals.instance;
                BitmapStore bitmapStore = appGlobals.bitmapStore;
                OverlayOptions options = delegate.overlayInfo.options;
                // The overlay's bitmap is looked up by its key, and when none is stored the job
                // ends without a drawable. When one is found, the drawable is built here and then
                // posted to the g_2.i handler inside a DrawableApplyTask, so it is applied there
                // rather than on this thread.
                Bitmap bitmap = bitmapStore.bitmaps.get(options.bitmapKey);
                if (bitmap != null) {
                    Drawable drawable = appGlobals.drawableFactory.createDrawable(delegate.activity, bitmap,
                            options.imageStyle, options.imageScale);
                    com.google.android.gms.ads.internal.util.g_2.i.post(new DrawableApplyTask(this, drawable));
                    return;
                }
                return;
            case 1:
                Context context = (Context) this.payload;
                boolean fakeForDebug;
                // Each of the three caught failures is treated as not faked, so debug logging ends
                // up disabled.
                try {
                    fakeForDebug = AdIdClient.isAdIdFakeForDebugLogging(context);
                } catch (IOException e) {
                    LogUtil.warn("Fail to get isAdIdFakeForDebugLogging", e);
                    fakeForDebug = false;
                } catch (IllegalStateException e) {
                    LogUtil.warn("Fail to get isAdIdFakeForDebugLogging", e);
                    fakeForDebug = false;
                } catch (ServicesException e) {
                    LogUtil.warn("Fail to get isAdIdFakeForDebugLogging", e);
                    fakeForDebug = false;
                }
                // checked and enabled are written together under the shared lock, so code that
                // also takes that lock sees both updates at once.
                synchronized (DebugLogging.lock) {
                    DebugLogging.checked = true;
                    DebugLogging.enabled = fakeForDebug;
                }
                LogUtil.info("Update ad debug logging enablement as " + fakeForDebug);
                return;
            default:
                u1_2 reporter = (u1_2) this.payload;
                ReporterConfig config = new ReporterConfig(reporter.e, reporter.f_3.n);
                // The configuration call runs while holding the reporter's a monitor; an
                // IllegalArgumentException from it is logged and not rethrown.
                synchronized (reporter.a) {
                    try {
                        AppGlobals.instance.csiReporterConfig.a(reporter.g, config);
                    } catch (IllegalArgumentException e) {
                        LogUtil.error("Cannot config CSI reporter.", e);
                    }
                }
                return;
        }
    }
}
