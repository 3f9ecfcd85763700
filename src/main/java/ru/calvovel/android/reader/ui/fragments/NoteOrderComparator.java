package ru.calvovel.android.reader.ui.fragments;

import androidx.media3.exoplayer.upstream.SlidingPercentile;

import java.util.Comparator;

import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;

/** Mode 0 orders selection notes by their start position in the book; any other mode
 *  orders SlidingPercentile entries by their float field. */
public final class NoteOrderComparator implements Comparator<Object> {

    /** 0 for selection notes, anything else for SlidingPercentile entries. */
    public final int order;

    public NoteOrderComparator(int order) {
        this.order = order;
    }

    /**
     * Both arguments must be of the type the mode expects, or the cast throws ClassCastException.
     */
    @Override
    public int compare(Object a, Object b) {
        switch (order) {
            case 0: {
                ReaderSelectionNote first = (ReaderSelectionNote) a;
                ReaderSelectionNote second = (ReaderSelectionNote) b;
                BookPosition bookmark1Position = new BookPosition(first.getStartPointer());
                BookPosition bookmark2Position = new BookPosition(second.getStartPointer());
                // The result of greater is returned directly as the comparison, so its sign sets
                // the order by start pointer.
                return bookmark1Position.greater(bookmark2Position);
            }
            default: {
                SlidingPercentile.a_2 first = (SlidingPercentile.a_2) a;
                SlidingPercentile.a_2 second = (SlidingPercentile.a_2) b;
                // Float.compare gives a total order, with NaN sorted after all other values.
                return Float.compare(first.c, second.c);
            }
        }
    }
}
