// Stands in for the ad SDK's flag keys.
package core;

public final class Flags {
    public static final String queryInfoEnabled = "query_info_enabled";
    public static final String requestCacheEnabled = "request_cache_enabled";
}
