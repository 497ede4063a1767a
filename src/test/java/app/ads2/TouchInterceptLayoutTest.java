/*
 * Checks that TouchInterceptLayout never intercepts a touch and records each one only while
 * touchBlocked is false.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchInterceptLayoutTest {
    @Test
    public void recordsTouchesOnlyWhenNotBlockedAndNeverConsumes() {
        TouchInterceptLayout layout = new TouchInterceptLayout(RuntimeEnvironment.getApplication(), "l", "t", "d");
        // One ACTION_DOWN event at (1, 2) is reused for both calls, so only the blocked flag can
        // change the recorded count.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        assertFalse(layout.onInterceptTouchEvent(event));
        assertEquals(1, layout.touchRecorder.events.size());

        layout.touchBlocked = true;
        assertFalse(layout.onInterceptTouchEvent(event));
        assertEquals(1, layout.touchRecorder.events.size());
    }
}
