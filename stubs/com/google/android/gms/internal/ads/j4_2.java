// Stands in for the ad SDK's slot config result: the slot's config and the defaults.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class j4_2 {
    public final JSONObject slotConfig;
    public final JSONObject defaults;

    public j4_2(JSONObject slotConfig, JSONObject defaults) {
        this.slotConfig = slotConfig;
        this.defaults = defaults;
    }
}
