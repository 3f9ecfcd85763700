/*
 * Packages a shelf id with two id lists so a dispatcher can apply it to a BookEventsListener as a
 * Kotlin Function1.
 */
package ru.calvovel.android.shelves;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArchiveBookEvent implements Function1 {
    public final long shelfId;
    public final List bookIds;
    public final List archivedIds;

    public ArchiveBookEvent(long shelfId, List bookIds, List archivedIds) {
        this.shelfId = shelfId;
        this.bookIds = bookIds;
        this.archivedIds = archivedIds;
    }

    /**
     * Any argument that is not a BookEventsListener fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object listener) {
        ((BookEventsListener) listener).onBookWasPutToArchive(this.shelfId, this.bookIds, this.archivedIds);
        return Unit.INSTANCE;
    }
}
