// Stands in for the ad SDK's global singletons: clock, SDK state and shared services.
package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import adsdk.LifecycleMonitor;
import adsdk.ReporterConfig;
import app.tasks.LogUtil;
import cache.BitmapStore;

public final class AppGlobals {
    public static AppGlobals instance = new AppGlobals();

    public Clock clock = new Clock() {
        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };
    public final SdkState sdkState = new SdkState();
    public final LifecycleMonitors lifecycleMonitors = new LifecycleMonitors();
    public LinkVerifier linkVerifier;
    public final BitmapStore bitmapStore = new BitmapStore();
    public DrawableFactory drawableFactory;
    public final CsiReporterConfig csiReporterConfig = new CsiReporterConfig();

    public interface Clock {
        long elapsedRealtime();

        long currentTimeMillis();
    }

    public interface LinkVerifier {
        boolean isValid(Context context, String linkedValue, String id);
    }

    public interface DrawableFactory {
        Drawable createDrawable(Context context, Bitmap bitmap, int style, float scale);
    }

    /** The settings (a com.google.android.gms.ads.internal.util.f_2, set at start). */
    public static final class SdkState {
        public com.google.android.gms.ads.internal.util.f_2 settings;

        public Object getSettings() {
            return settings;
        }

        /** Reloads the stored settings. */
        public void refresh() {
            settings.i();
        }

        public void reportException(Throwable e, String where) {
            LogUtil.error(where, e);
        }
    }

    public static final class LifecycleMonitors {
        public final Set<LifecycleMonitor> monitors = new CopyOnWriteArraySet<>();
    }

    /** The reporter configs by reporter name. */
    public static final class CsiReporterConfig {
        public final Map<String, ReporterConfig> configs = new HashMap<>();

        public synchronized void a(String name, ReporterConfig config) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Reporter name is empty");
            }
            configs.put(name, config);
        }
    }
}
