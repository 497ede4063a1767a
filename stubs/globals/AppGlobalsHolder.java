// Stands in for the ad SDK's globals: the util, view service, app audio settings and context describer.
package globals;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;


public final class AppGlobalsHolder {
    public static final AppGlobalsHolder instance = new AppGlobalsHolder();
    public final HolderService holderService = new HolderService();
    public final AudioSettings audioSettings = new AudioSettings();
    public final ContextInfo contextInfo = new ContextInfo();

    public static final class HolderService {
        /** The part of the view visible on screen, null when none is. */
        public Rect process(View view) {
            Rect rect = new Rect();
            return view.getGlobalVisibleRect(rect) ? rect : null;
        }
    }

    public static final class AudioSettings {
        public float volume = 1f;
        public boolean muted;

        public float getVolume() {
            return volume;
        }

        public boolean isMuted() {
            return muted;
        }
    }

    public static final class ContextInfo {
        /** The screen size and density, e.g. "1080x1920@420". */
        public String describe(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
        }
    }
}
