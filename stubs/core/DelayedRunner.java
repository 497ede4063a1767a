// Stands in for the ad SDK's runner of delayed work.
package core;

public class DelayedRunner {
}
