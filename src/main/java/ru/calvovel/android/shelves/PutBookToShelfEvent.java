/*
 * Holds a shelf id and two id lists, and invoking it on a BookEventsListener passes them in field
 * order to onPutBookToShelf.
 */
package ru.calvovel.android.shelves;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PutBookToShelfEvent implements Function1 {
    public final long shelfId;
    public final List bookIds;
    public final List shelfBookIds;

    public PutBookToShelfEvent(long shelfId, List bookIds, List shelfBookIds) {
        this.shelfId = shelfId;
        this.bookIds = bookIds;
        this.shelfBookIds = shelfBookIds;
    }

    /**
     * Any other argument type fails the cast, and the lists are passed on as the same references
     * given to the constructor.
     */
    @Override
    public final Object invoke(Object listener) {
        ((BookEventsListener) listener).onPutBookToShelf(this.shelfId, this.bookIds, this.shelfBookIds);
        return Unit.INSTANCE;
    }

}
