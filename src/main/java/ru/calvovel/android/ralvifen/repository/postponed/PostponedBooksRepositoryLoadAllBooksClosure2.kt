/*
 * Pages through the remote source in batches of 50 and saves each page into the cache, then
 * returns the cache's full book list. After each page the next offset is recomputed from the cache
 * counts rather than from the page size. The loop ends when the remote source reports nothing more
 * at that offset. Any error from fetching or saving ends the loop and is returned as a new Error
 * with the same code and message.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.datasource.Error
import ru.calvovel.android.ralvifen.datasource.Response
import ru.calvovel.android.ralvifen.datasource.Result
import ru.calvovel.android.core.models.BookMainInfo

class PostponedBooksRepositoryLoadAllBooksClosure2(
    private val repository: PostponedBooksRepository
) : suspend (CoroutineScope) -> Response<List<BookMainInfo>> {

    override suspend fun invoke(scope: CoroutineScope): Response<List<BookMainInfo>> {
        with(repository) {
            remoteSource.clear()
            val booksHubIds = mutableListOf<Long>()
            var offset = 0
            while (remoteSource.hasMore(offset)) {
                val booksResult = remoteSource.getBooks(offset, 50)
                if (booksResult is Error) {
                    return Error(booksResult.code, booksResult.message)
                }

                if (booksResult is Result) {
                    val it = cacheSource.saveResponse(booksResult.data)
                    if (it is Error) {
                        return Error(it.code, it.message)
                    }

                    if (it is Result) {
                        booksHubIds.addAll(it.data.map { book ->
                            book.hubId
                        })
                    }
                }

                // the next page starts after everything already cached, banned books included
                val localCount = cacheSource.getLocalCount()
                val localBannedCount = cacheSource.getLocalBannedCount()
                // For example, 120 cached plus 5 banned gives offset 125, whatever size the last
                // page had.
                offset = localCount + localBannedCount
            }


            // The response comes from the cache source, not from the pages fetched in this loop.
            return cacheSource.getAllBooks()
        }
    }
}
