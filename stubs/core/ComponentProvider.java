// Stands in for the ad SDK's provider of graph components.
package core;

public interface ComponentProvider {
    Component zza_2();
}
