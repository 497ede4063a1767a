// Stands in for the ad SDK's task that sets the overlay activity's window background.
package app.ads2;

import android.graphics.drawable.Drawable;

public final class DrawableApplyTask implements Runnable {
    private final BackgroundTask task;
    private final Drawable drawable;

    public DrawableApplyTask(BackgroundTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ((OverlayDelegate) task.payload).activity.getWindow().setBackgroundDrawable(drawable);
    }
}
