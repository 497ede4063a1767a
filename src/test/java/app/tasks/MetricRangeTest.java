package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * Checks that MetricRange equality and hash codes depend on its fields, including the name, and
 * that toString prints every field by name in constructor order.
 */
public class MetricRangeTest {
    @Test
    public void comparesHashesAndPrintsAsValue() {
        MetricRange range = new MetricRange("load", 1.0, 2.0, 0.5, 3);
        MetricRange same = new MetricRange("load", 1.0, 2.0, 0.5, 3);
        assertEquals(range, same);
        assertEquals(range.hashCode(), same.hashCode());
        assertNotEquals(range, new MetricRange("draw", 1.0, 2.0, 0.5, 3));
        assertEquals("MetricRange{name=load, minBound=1.0, maxBound=2.0, percent=0.5, count=3}",
                range.toString());
    }
}
