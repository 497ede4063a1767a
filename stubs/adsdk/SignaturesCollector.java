// Stands in for the ad SDK's signatures collector.
package adsdk;

public interface SignaturesCollector {
    void collect();
}
