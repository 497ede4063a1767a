// Stands in for the ad SDK's shared handle: posts tasks to a Looper's thread.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class UtilHandle {
    private final Handler handler;

    public UtilHandle(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
