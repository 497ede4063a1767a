// Stands in for the ad SDK's collected signal data.
package core;

public class SignalData {
}
