// Stands in for the ad SDK's JavaScript engine.
package core;

public interface JsEngine {
    void markDestroyable();
}
