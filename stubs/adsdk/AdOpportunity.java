// Stands in for the ad SDK's ad opportunity.
package adsdk;

public interface AdOpportunity {
    void process();
}
