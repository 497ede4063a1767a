// Stands in for the ad SDK's runtime globals: the clock.
package runtime;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public Clock clock = System::currentTimeMillis;

    public interface Clock {
        long currentTimeMillis();
    }
}
