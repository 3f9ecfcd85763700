/*
 * Pairs a shelf id with an error code and delivers both to a ShelfEventsListener's onShelfError
 * when invoked.
 */
package ru.calvovel.android.shelves;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShelfErrorEvent implements Function1 {
    public final long shelfId;
    public final int errorCode;

    public ShelfErrorEvent(long shelfId, int errorCode) {
        this.shelfId = shelfId;
        this.errorCode = errorCode;
    }

    /**
     * Returns Unit.INSTANCE, and an argument that is not a ShelfEventsListener throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object listener) {
        ((ShelfEventsListener) listener).onShelfError(this.shelfId, this.errorCode);
        return Unit.INSTANCE;
    }
}
