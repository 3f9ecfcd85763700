/*
 * Builds the list of mini books for the given ids as a callable suspend function, working through
 * the repository's members. Ids found in the in-memory cache are served from it, the rest are
 * loaded in one batch from the local database and converted, and any id found in neither is
 * fetched one at a time via getListBookInfoById. Every resolved book is written back to the cache,
 * and audio serials are removed unless the feature flag is on.
 */
package ru.calvovel.android.bookinfo.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class BookInfoRepositoryImplGetBookByIdsClosure2(
    private val bookIds: List<Long>,
    private val repository: BookInfoRepositoryImpl,
) : suspend (CoroutineScope) -> List<MiniBookDomain> {

    override suspend fun invoke(scope: CoroutineScope): List<MiniBookDomain> {
        return with(repository) {
            val cachedBooks = bookIds.mapNotNull { bookInfoDomainInMemoryDataSource.getFromCache(it) }
            val cachedBooksMap = cachedBooks.associateBy { it.hubId }
            // Holds only the ids with no cache hit; if every id is cached, the database query
            // below is skipped.
            val missingIds = bookIds - cachedBooksMap.keys

            val booksFromDbMap = if (missingIds.isNotEmpty()) {
                val missingBooks = miniBookLocalDataSource.getByIds(missingIds)
                missingBooks.map { bookConverter.databaseMiniBookMapToDomainMiniBook(it) }
                    .associateBy { it.hubId }
            } else {
                emptyMap()
            }

            val allBooksMap = booksFromDbMap + cachedBooksMap // здесь в приоритете в кэше
            // Walking bookIds rather than the map keeps the caller's order and repeats a book when
            // its id is repeated.
            val resultOrderedBooks = bookIds.mapNotNull { id ->
                (allBooksMap[id] ?: getListBookInfoById(id)).also {
                    bookInfoDomainInMemoryDataSource.addToCache(it)
                }
            }
            if (isAudioSerialEnabledUseCase()) {
                resultOrderedBooks
            } else {
                resultOrderedBooks.filter { !it.isAudioSerial }
            }
        }
    }
}
