/*
 * The callback runs once for each interval of a lazy layout's content and fills in keys for the
 * global indices where that interval overlaps the range a to b. Each key comes from the interval's
 * key function, called with the index local to the interval, or from the default lazy key when
 * there is no key function or it returns null. Every key found is stored in map c together with
 * its global index and is also written into the array of map d. Intervals that fall outside the
 * range leave both untouched.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.collection.MutableObjectIntMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Records the key of every index of an interval that lies within [a, b].
public final class IntervalKeyIndexFiller implements Function1 {

    /**
     * Inclusive lower bound of the global index range.
     */
    public final int a;

    /**
     * Inclusive upper bound of the global index range.
     */
    public final int b;

    /**
     * Map from key to global index; a key that repeats keeps the last index written.
     */
    public final MutableObjectIntMap c;

    public final NearestRangeKeyIndexMap d;

    public IntervalKeyIndexFiller(int i, int i2, MutableObjectIntMap mutableObjectIntMap, NearestRangeKeyIndexMap nearestRangeKeyIndexMap) {
        this.a = i;
        this.b = i2;
        this.c = mutableObjectIntMap;
        this.d = nearestRangeKeyIndexMap;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        IntervalList.Interval interval = (IntervalList.Interval) obj;
        LazyLayoutIntervalContent.Interval interval2 = (LazyLayoutIntervalContent.Interval) interval.getValue();
        Function1 key = interval2.getKey();
        // Clamps the interval to the range; for example, with a 5 to 12 and an interval starting
        // at 10 with size 8 (indices 10 to 17), indices 10 to 12 are filled.
        int iMax = Math.max(this.a, interval.getStartIndex());
        int iMin = Math.min(this.b, (interval.getStartIndex() + interval.getSize()) - 1);
        // An interval with no overlap gives iMax greater than iMin, and nothing is written.
        if (iMax <= iMin) {
            while (true) {
                // The key function gets the local index, which is 0 to 2 in the example above,
                // while the default key uses the global index.
                if (key == null || (invoke = key.invoke(Integer.valueOf(iMax - interval.getStartIndex()))) == null) {
                    invoke = Lazy_androidKt.getDefaultLazyLayoutKey(iMax);
                }
                this.c.set(invoke, iMax);
                // The array index is iMax minus d.c, so it must stay inside d.b or the write
                // throws.
                this.d.b[iMax - this.d.c] = invoke;
                // The loop checks for the end before incrementing, so it stops at iMin without
                // stepping past it.
                if (iMax == iMin) {
                    break;
                }
                iMax++;
            }
        }

        return Unit.INSTANCE;
    }
}
