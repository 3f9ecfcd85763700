/*
 * Returns one page of books. It reads from local storage when the cache is valid, no refresh is
 * asked for and storage holds more than start books. Otherwise it fetches count books from the
 * remote source and returns the result of saveResponse.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.Either

internal class AbstractBooksRepositoryGetBooksClosure2<T : BaseListBookInfo>(
    private val repository: AbstractBooksRepository<T>,
    private val start: Int,
    private val refresh: Boolean,
    private val count: Int
) : suspend (CoroutineScope) -> Either<BookDataSourceFailure, List<T>> {

    override suspend fun invoke(scope: CoroutineScope): Either<BookDataSourceFailure, List<T>> {
        val localSource = repository.localSource
        val remoteDataSource = repository.remoteDataSource
        val hasLocal = localSource.getLocalCount().let { count ->
            count > 0 && count > start
        }
        val cacheValid = localSource.isCacheValid()
        var bannedCount = 0
        // A refresh of the first page skips the banned count and clears remote state, so the
        // remote offset stays at 0.
        if (!(start == 0 && refresh)) {
            bannedCount = localSource.getLocalBannedCount()
        }
        if (start == 0 && refresh) {
            remoteDataSource.clear()
        }
        // If the remote reports nothing more at the offset, the -100 failure is returned rather
        // than an empty list.
        return when {
            cacheValid && hasLocal && !refresh -> localSource.getBooks(start, count)
            remoteDataSource.hasMore(start + bannedCount) -> {
                // Example: start 40 with 3 banned books asks the remote for count books from
                // offset 43.
                val currentCount = start + bannedCount
                when (val result = remoteDataSource.getBooks(currentCount, count)) {
                    is Either.Right -> localSource.saveResponse(result.value)
                    is Either.Left -> result
                }
            }
            else -> Either.Left(BookDataSourceFailure(-100, "size limit reached"))
        }
    }
}
