// Stands in for the ad SDK's dependency graph of an ad.
package core;

import android.content.Context;

public class AdGraph {
    public Context context;
    public Object config;
    public Object tracker;
}
