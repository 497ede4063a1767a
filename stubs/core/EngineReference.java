// Stands in for the ad SDK's reference to a JavaScript engine being created.
package core;

public interface EngineReference {
    void release();
}
