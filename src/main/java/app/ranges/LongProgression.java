/*
 * Holds the first and last values of a long progression with step 1 and hands them to a
 * LongProgressionIterator for iteration.
 */
package app.ranges;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class LongProgression implements Iterable, KMappedMarker {

    public final long first;

    public final long last;
    public final long step;


    public LongProgression(long j, long j2) {
        this.first = j;
        if (j < j2) {
            // Any long modulo 1 is 0, so every remainder below is 0 and last keeps the given end
            // value.
            long j3 = j2 % 1;
            if (j3 < 0) {
                j3 += 1;
            }
            long j4 = j % 1;
            if (j4 < 0) {
                j4 += 1;
            }
            long j5 = (j3 - j4) % 1;
            if (j5 < 0) {
                j5 += 1;
            }
            j2 -= j5;
        }
        this.last = j2;
        this.step = 1L;
    }
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }


}
