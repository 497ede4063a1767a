// Stands in for the ad SDK's touch recorder: keeps copies of the touches it is given.
package app.tasks;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class TouchRecorder {
    public final Context context;
    public String label;
    public String tag;
    public String detail;
    public final List<MotionEvent> events = new ArrayList<>();

    public TouchRecorder(Context context) {
        this.context = context;
    }

    public void record(MotionEvent event) {
        events.add(MotionEvent.obtain(event));
    }
}
