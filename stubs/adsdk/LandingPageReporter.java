// Stands in for the ad SDK's landing page reporter.
package adsdk;

public interface LandingPageReporter {
    void report();
}
