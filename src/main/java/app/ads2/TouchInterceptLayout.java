/*
 * A RelativeLayout that passes each intercepted touch event to its TouchRecorder unless
 * touchBlocked is set, and never claims the events for itself.
 */
package app.ads2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.tasks.TouchRecorder;

public final class TouchInterceptLayout extends RelativeLayout {
    public final TouchRecorder touchRecorder;
    public boolean touchBlocked;

    public TouchInterceptLayout(Context context, String label, String tag, String detail) {
        super(context);
        TouchRecorder recorder = new TouchRecorder(context);
        recorder.label = label;
        this.touchRecorder = recorder;
        recorder.tag = tag;
        recorder.detail = detail;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchBlocked) {
            this.touchRecorder.record(event);
        }
        // Because false is always returned, each touch still continues to the child views.
        return false;
    }
}
