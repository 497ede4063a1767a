// Stands in for the ad SDK's stored value.
package values;

public class Value {
}
