// Stands in for the ad SDK's logging helper: writes to android.util.Log under the tag "Ads".
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class LogUtil {
    public static final String TAG = "Ads";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static boolean isVerbose() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void reportError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static boolean isVideoType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isAudioType(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    /** The app's package name and version code, as the SDK reports them. */
    public static Bundle buildInfo(Context context, String packageName, String versionCode) {
        Bundle info = new Bundle();
        info.putString("package", packageName);
        info.putString("version", versionCode);
        return info;
    }
}
