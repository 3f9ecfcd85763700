/*
 * Holds a shelf id and its book list and, when invoked on a BookEventsListener, reports them
 * through onBooksOnShelfChanged.
 */
package ru.calvovel.android.shelves;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooksOnShelfChangedEvent implements Function1 {
    public final long shelfId;
    public final List books;

    public BooksOnShelfChangedEvent(long shelfId, List books) {
        this.shelfId = shelfId;
        this.books = books;
    }

    /**
     * Returns Unit.INSTANCE because Function1 needs a return value.
     */
    @Override
    public final Object invoke(Object listener) {
        ((BookEventsListener) listener).onBooksOnShelfChanged(this.shelfId, this.books);
        return Unit.INSTANCE;
    }

}
