/*
 * Serves a book's alternative versions only from local storage. It fetches the stored link rows
 * for the book id from the local data source and converts each row to its domain model, keeping
 * their order and count.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.bookinfo.domain.repository.BookAlternativeVersionsRepository
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain
import ru.calvovel.android.core.models.room.toDomain

class BookAlternativeVersionsRepositoryImpl(
    private val bookToAlternativeBookLocalDataSource: BookToAlternativeBookLocalDataSource
) : BookAlternativeVersionsRepository {
    override suspend fun getBookAlternativeVersions(
        bookId: Long
    ): List<BookAlternativeVersionDomain> {
        val localAlternativeVersions = bookToAlternativeBookLocalDataSource.getBookToAlternativeBooks(bookId)
        return localAlternativeVersions.map { it.toDomain() }
    }
}
