/*
 * Loads every book into the local source by paging the remote source in batches of 50, then
 * returns the full list from local storage. After each save, the next offset is read back as the
 * stored count plus the banned count, not worked out from the response.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.Either

internal class AbstractBooksRepositoryGetAllBooksClosure2<T : BaseListBookInfo>(
    private val repository: AbstractBooksRepository<T>,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Either<BookDataSourceFailure, List<T>> {

    override suspend fun invoke(scope: CoroutineScope): Either<BookDataSourceFailure, List<T>> {
        val localSource = repository.localSource
        val remoteDataSource = repository.remoteDataSource
        // When the cache is invalid or a refresh is asked for, paging restarts from offset 0, and
        // any failure in this pass is returned at once.
        if (!localSource.isCacheValid() || refresh) {
            var localCount = 0
            while (remoteDataSource.hasMore(localCount)) {
                when (val result = remoteDataSource.getBooks(localCount, 50)) {
                    is Either.Left -> return result
                    is Either.Right -> {
                        localSource.saveResponse(result.value)
                        localCount = localSource.getLocalCount() + localSource.getLocalBannedCount()
                    }
                }
            }
        }
        // Resumes from what is already stored: for example, 120 books plus 5 banned asks the
        // remote for 50 books from offset 125.
        var localCount = localSource.getLocalCount() + localSource.getLocalBannedCount()
        while (remoteDataSource.hasMore(localCount)) {
            when (val result = remoteDataSource.getBooks(localCount, 50)) {
                is Either.Left -> {
                    // failure code 200004 stops fetching and returns what is stored locally
                    if (result.value.code != 200004) {
                        return result
                    }
                    break
                }
                is Either.Right -> {
                    localSource.saveResponse(result.value)
                    localCount = localSource.getLocalCount() + localSource.getLocalBannedCount()
                }
            }
        }
        // Reached once hasMore is false or after the tolerated failure, so the result always comes
        // from local storage, not from the last response.
        return localSource.getAllBooks()
    }
}
