// Stands in for the ad SDK's flag registry.
package ads;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagValues values = new FlagValues();
}
