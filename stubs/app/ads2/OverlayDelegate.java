// Stands in for the ad SDK's overlay delegate: the activity showing an overlay, its container and content.
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import core.OverlayOptions;

public class OverlayDelegate {
    public Activity activity;
    public final Info overlayInfo = new Info();
    public ViewGroup container;
    public View contentView;
    /** Run once by handlePendingAction(). */
    public Runnable pendingAction;
    public boolean contentRemoved;

    public void handlePendingAction() {
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    public void updateLayout(boolean contentRemoved) {
        this.contentRemoved = contentRemoved;
        container.requestLayout();
    }

    public static final class Info {
        public OverlayOptions options = new OverlayOptions();
    }
}
