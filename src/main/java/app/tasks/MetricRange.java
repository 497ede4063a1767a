/*
 * Holds one labelled numeric range: its lower and upper bounds, a percent and a count, all fixed
 * at construction. Equality and hashing cover all five fields, so two ranges built from the same
 * values match and can serve as map keys or set members.
 */
package app.tasks;

import java.util.Arrays;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public final class MetricRange {
    public final String label;
    public final double maxBound;
    public final double minBound;
    public final double percent;
    public final int count;

    public MetricRange(String label, double minBound, double maxBound, double percent, int count) {
        this.label = label;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MetricRange)) {
            return false;
        }

        MetricRange metricRange = (MetricRange) obj;
        // Objects.equal tolerates a null label. Double.compare counts NaN as equal to NaN and
        // treats 0.0 and -0.0 as different, which keeps equals consistent with the boxed-Double
        // hashing below.
        return Objects.equal(this.label, metricRange.label) &&
                Double.compare(this.maxBound, metricRange.maxBound) == 0 &&
                Double.compare(this.minBound, metricRange.minBound) == 0 &&
                this.count == metricRange.count &&
                Double.compare(this.percent, metricRange.percent) == 0;

    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares; a null label hashes as 0 inside
        // Arrays.hashCode.
        return Arrays.hashCode(new Object[] {
                this.label,
                Double.valueOf(this.maxBound),
                Double.valueOf(this.minBound),
                Double.valueOf(this.percent),
                Integer.valueOf(this.count)
        });
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper stringBuilder = MoreObjects.toStringHelper(this);
        // The label is printed under the key "name", not "label".
        stringBuilder.add("name", this.label);
        stringBuilder.add("minBound", this.minBound);
        stringBuilder.add("maxBound", this.maxBound);
        stringBuilder.add("percent", this.percent);
        stringBuilder.add("count", this.count);
        return stringBuilder.toString();
    }
}
