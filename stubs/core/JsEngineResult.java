// Stands in for the ad SDK's result of loading a JavaScript engine.
package core;

public class JsEngineResult {
}
