/*
 * Iterates an int progression from a start value to an inclusive last value by a fixed step,
 * returning values until the one equal to last has been returned.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public boolean more;
    public int next;
    public final int last;
    public final int step;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        // With a positive step the progression is empty when start exceeds last; with a zero or
        // negative step it is empty when start is below last.
        boolean z = true;
        if (i3 > 0) {
            if (i > i2) {
                z = false;
            }
        } else if (i < i2) {
            z = false;
        }
        this.more = z;
        this.next = z ? i : i2;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        if (i != this.last) {
            this.next = this.step + i;
            return i;
        }
        // Reaching last clears more, so a further call throws; an empty progression starts at last
        // with more false and throws at once.
        if (!this.more) {
            throw new NoSuchElementException();
        }
        this.more = false;
        return i;
    }

    @Override
    public boolean hasNext() {
        return this.more;
    }
}
