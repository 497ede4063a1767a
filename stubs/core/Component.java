// Stands in for the ad SDK's dependency-graph component.
package core;

public interface Component {
}
