// Stands in for the ad SDK's component bound to a context.
package core;

import android.content.Context;

public class ContextComponent implements Component {
    public final Context context;
    public final Component parent;

    public ContextComponent(Context context, Component parent) {
        this.context = context;
        this.parent = parent;
    }
}
