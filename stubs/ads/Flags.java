// Stands in for the ad SDK's flags read by the signal tasks, with plain defaults.
package ads;

public final class Flags {
    public static final Flag<String> cookieUrl = new Flag<>("https://ads.example.com");
    public static final Flag<Boolean> slotLookupEnabled = new Flag<>(true);
    public static final Flag<Boolean> defaultsEnabled = new Flag<>(true);
    public static final Flag<Boolean> consentStringEnabled = new Flag<>(true);
    public static final Flag<Boolean> fcConsentEnabled = new Flag<>(true);
    public static final Flag<Boolean> iabConsentEnabled = new Flag<>(true);
    public static final Flag<Boolean> formatSignalEnabled = new Flag<>(true);
    /** JSON array of preference keys to send; empty sends none. */
    public static final Flag<String> bundleSpec = new Flag<>("");
    public static final Flag<Boolean> skipNetworkType = new Flag<>(false);
}
