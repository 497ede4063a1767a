// Stands in for the ad SDK's helper bound to a dependency graph.
package core;

public class GraphHelper {
    public final AdGraph graph;

    public GraphHelper(AdGraph graph) {
        this.graph = graph;
    }
}
