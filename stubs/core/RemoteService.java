// Stands in for the ad SDK's remote service that is initialized with the app's context.
package core;

import android.content.Context;

public interface RemoteService {
    void initialize(wrappers.Wrapper<Context> context, String s, String packageName);
}
