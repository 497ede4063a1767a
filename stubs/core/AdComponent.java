// Stands in for the ad SDK's ad component built from its graph.
package core;

import android.content.Context;

public class AdComponent implements Component {
    public final Context context;
    public final Component parent;
    public final Object config;
    public final Object tracker;
    public final AdGraph graph;
    public final GraphHelper helper;

    public AdComponent(Context context, Component parent, Object config, Object tracker, AdGraph graph,
                       GraphHelper helper) {
        this.context = context;
        this.parent = parent;
        this.config = config;
        this.tracker = tracker;
        this.graph = graph;
        this.helper = helper;
    }
}
