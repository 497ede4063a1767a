// Stands in for the ad SDK's view holder.
package ads;

import android.view.View;

public final class ViewHolder {
    public View payload;
}
