// Stands in for the ad SDK's visibility monitor (no members are used).
package androidx.appcompat.widget;

public class b0_2 {
}
