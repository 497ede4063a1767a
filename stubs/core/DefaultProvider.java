// Stands in for the ad SDK's provider that hands out its cached component.
package core;

public class DefaultProvider implements ComponentProvider {
    public Component cached;

    @Override public Component zza_2() {
        return cached;
    }
}
