// Stands in for the ad SDK's notifier: a future that is set once.
package ads;

import com.google.common.util.concurrent.SettableFuture;

public final class Notifier {
    public final SettableFuture<Boolean> callback = SettableFuture.create();
}
