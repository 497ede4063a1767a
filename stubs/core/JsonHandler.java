// Stands in for the ad SDK's handler of JSON messages.
package core;

public interface JsonHandler {
}
