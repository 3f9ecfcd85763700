/*
 * Callback used as a Kotlin Function1 that writes the captured libraryRequested and
 * libraryQueueSize onto a Book. It changes the book in place and returns Unit.
 */
package ru.calvovel.android.shared.library.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.book.database.Book;

public final class LibraryStateUpdater implements Function1<Book, Unit> {
    public final long hubId;
    public final int libraryRequested;
    public final int libraryQueueSize;

    public LibraryStateUpdater(long hubId, int libraryRequested, int libraryQueueSize) {
        this.hubId = hubId;
        this.libraryRequested = libraryRequested;
        this.libraryQueueSize = libraryQueueSize;
    }

    @Override
    public final Unit invoke(Book book) {
        // Only a book whose hub id equals the captured one is changed; any other book is left as
        // it was.
        if (book.getHubId() == hubId) {
            book.setLibraryRequested(libraryRequested);
            book.setLibraryQueueSize(libraryQueueSize);
        }
        return Unit.INSTANCE;
    }
}
