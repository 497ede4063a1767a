// Stands in for the ad SDK's serial work queue: the running task, the waiting ones and the state.
package com.google.android.gms.internal.ads;

import core.QueuedTask;

import java.util.ArrayDeque;

public class j5 {
    public final ArrayDeque<QueuedTask> c = new ArrayDeque<>();
    public QueuedTask d;
    public int e;

    /** Takes the next waiting task as the running one. */
    public void a() {
        if (d == null) {
            d = c.pollFirst();
        }
    }
}
