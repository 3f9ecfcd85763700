/*
 * Reads the link rows stored for a main book and returns them either as link domain objects or as
 * mini books loaded from the database. Both paths drop rows whose art group maps to UNRECOGNIZED.
 * getLinkedBooks also attaches synced-book state to each loaded book and hides audio-serial books
 * when the use case reports the feature as off.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.LinkedBooksRepository
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.BookToLinkedBookDomain
import ru.calvovel.android.core.models.domain.LinkedArtGroupDomain
import ru.calvovel.android.core.models.room.BookToLinkedBookEntity
import ru.calvovel.android.core.models.room.toDomain

class LinkedBooksRepositoryImpl(
    private val localDataSource: BookToLinkedBookLocalDataSource,
    private val bookRepository: BookRepository,
    private val syncedBookRepository: SyncedBookRepository,
    private val isAudioSerialEnabledUseCase: IsAudioSerialEnabledUseCase,
) : LinkedBooksRepository {

    /**
     * Returns null when the database has no book with linkedBookId, so getLinkedBooks skips that
     * row; otherwise the book's syncedBook is replaced with the lookup for its hubId.
     */
    private suspend fun getDatabaseBook(
        bookToLinkedBookEntity: BookToLinkedBookEntity
    ): MiniBookDomain? {
        return bookRepository.getMiniBookFromDatabase(bookToLinkedBookEntity.linkedBookId)?.run {
            this.copy(syncedBook = syncedBookRepository.getSyncedBook(hubId))
        }
    }

    override suspend fun getBookToLinkedBookLinks(bookId: Long): List<BookToLinkedBookDomain> =
        localDataSource
            .getBookToLinkedBooksByMainBookId(bookId)
            .map { it.toDomain() }
            .filter { it.linkedArtGroup != LinkedArtGroupDomain.UNRECOGNIZED }

    /**
     * Unrecognized rows are filtered before the database lookups, and the feature check runs once
     * per call. Example: three rows, one UNRECOGNIZED, one with no database book and one audio
     * serial with the feature off give an empty list.
     */
    override suspend fun getLinkedBooks(bookId: Long): List<MiniBookDomain> =
        localDataSource
            .getBookToLinkedBooksByMainBookId(bookId)
            .filter { it.linkedArtGroup.toDomain() != LinkedArtGroupDomain.UNRECOGNIZED }
            .mapNotNull { getDatabaseBook(it) }
            .let { books ->
                if (isAudioSerialEnabledUseCase()) books else books.filter { it.isAudioSerial.not() }
            }
}
