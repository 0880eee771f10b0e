/*
 * Inclusive long range with step 1 whose equality treats all empty ranges as equal, matching a
 * hash of -1 for every one of them.
 */
package app.ranges;

public final class LongRange extends LongProgression {

    static {
        new LongRange(1L, 0L);
    }

    public LongRange(long first, long last) {
        super(first, last);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongRange) {
            // Bounds are compared unless both ranges are empty, in which case the result is true.
            if (!(this.first > this.last) || !(((LongRange) obj).first > ((LongRange) obj).last)) {
                LongRange longRange = (LongRange) obj;
                if (this.first != longRange.first || this.last != longRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.first > this.last) {
            return -1;
        }
        long j = this.first;
        long j2 = this.last;
        // Folds each long's high and low halves together by XOR, then adds first's folded value
        // times 31 to last's.
        return (int) ((j2 ^ (j2 >>> 32)) + (((j ^ (j >>> 32)) * 31)));
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
    protected LongRange() {
        super(0L, 0L);
    }
}
