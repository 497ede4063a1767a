// Stands in for the ad SDK's module loader: a module's version bundled in the app (b) or installed (a).
package com.google.android.gms.dynamite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class DynamiteModule {
    /** The app's manifest meta-data integer under the module id, 0 if none. */
    public static int b(Context context, String moduleId) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? 0 : meta.getInt(moduleId);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The version code of the installed package named after the module, 0 if none. */
    public static int a(Context context, String moduleId) {
        try {
            return context.getPackageManager().getPackageInfo(moduleId, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
