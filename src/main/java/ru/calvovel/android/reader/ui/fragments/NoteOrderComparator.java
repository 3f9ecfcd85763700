package ru.calvovel.android.reader.ui.fragments;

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
                // The shrinker merged media3's SlidingPercentile sample comparator in here; its Sample
                // class is private to media3, which sorts its samples itself, so no caller passes one.
                throw new IllegalArgumentException("NoteOrderComparator order " + order);
            }
        }
    }
}
