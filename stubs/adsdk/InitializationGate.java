// Stands in for the ad SDK's initialization gate: a future completed once the SDK is ready.
package adsdk;

import com.google.common.util.concurrent.SettableFuture;

public final class InitializationGate {
    public final SettableFuture<Boolean> readyFuture = SettableFuture.create();
}
