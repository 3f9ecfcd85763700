/*
 * Wraps an int shelf id and, when invoked on a ShelfEventsListener, calls onShelfDeletedFromServer
 * with it.
 */
package ru.calvovel.android.shelves;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShelfDeletedEvent implements Function1 {

    public final int shelfId;

    public ShelfDeletedEvent(int shelfId) {
        this.shelfId = shelfId;
    }

    /**
     * The argument is cast, so it must be a ShelfEventsListener.
     */
    @Override
    public final Object invoke(Object listener) {
        ((ShelfEventsListener) listener).onShelfDeletedFromServer(this.shelfId);
        return Unit.INSTANCE;
    }
}
