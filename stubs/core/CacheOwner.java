// Stands in for the ad SDK's owner of a cache.
package core;

public class CacheOwner {
}
