// Stands in for the ad SDK's context holder and its preference bundle builder.
package ads;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Map;

import org.json.JSONArray;

public final class ContextHolder {
    public Context context;

    /** The default SharedPreferences values of the keys listed in the array, as strings. */
    public static Bundle buildBundle(Context context, JSONArray keys) {
        Map<String, ?> values = PreferenceManager.getDefaultSharedPreferences(context).getAll();
        Bundle bundle = new Bundle();
        for (int i = 0; i < keys.length(); i++) {
            Object value = values.get(keys.optString(i));
            if (value != null) {
                bundle.putString(keys.optString(i), String.valueOf(value));
            }
        }
        return bundle;
    }
}
