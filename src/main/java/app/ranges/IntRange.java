/*
 * Represents an inclusive int range with step 1 and value equality, where all empty ranges (first
 * greater than last) compare equal and share one hash.
 */
package app.ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {

    /**
     * Empty because 1 is greater than 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    // Kotlin's IntProgression keeps its bounds private (getFirst/getLast); with step 1 they equal
    // these.
    private final int first;
    private final int last;

    public IntRange(int i, int i2) {
        super(i, i2, 1);
        this.first = i;
        this.last = i2;
    }

    public boolean contains(int i) {
        return this.first <= i && i <= this.last;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Empty ranges equal each other whatever their bounds, e.g. 5..2 equals 1..0.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (this.first == intRange.first && this.last == intRange.last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // A fixed hash for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

}
