// Stands in for the ad SDK's receiver of dispatched events.
package core;

import com.google.android.gms.internal.ads.q0_2;

public interface EventSink {
    void deliver(q0_2 event);
}
