/*
 * Iterates a long progression from a start value to an inclusive last value by a fixed step,
 * boxing each value as a Long; remove always throws because the sequence is read-only.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongProgressionIterator implements Iterator, KMappedMarker {

    public boolean more;
    public long next;
    public final long last;
    public final long step;


    public LongProgressionIterator(long j, long j2, long j3) {
        this.step = j3;
        this.last = j2;
        // With a positive step the progression is empty when start exceeds last; with a zero or
        // negative step it is empty when start is below last.
        boolean z = true;
        if (j3 > 0) {
            if (j > j2) {
                z = false;
            }
        } else if (j < j2) {
            z = false;
        }
        this.more = z;
        this.next = z ? j : j2;
    }

    public final Object nextValue() {
        long j = this.next;
        if (j != this.last) {
            this.next = this.step + j;
            return j;
        }
        // An empty progression starts here with next equal to last, so the first call throws.
        if (!this.more) {
            throw new NoSuchElementException();
        }
        this.more = false;
        return j;
    }


    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final boolean hasNext() {
        return this.more;
    }

    public final Object next() {
        return nextValue();
    }
    @Override
    public final void remove() {
        throwReadOnly();
    }
}
