/*
 * Loads books stored in the local cache into the repository's in-memory list in pages of 100,
 * publishing Loading first, then Idle or an error state. It reads and writes the repository's
 * mutableState and mutableBooks directly, and each page's offset is the list's current size. Once
 * paging ends, a network refresh is requested if the cache reports it is no longer valid.
 */
package ru.calvovel.android.ralvifen.repository.podcast

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.core.utils.Either

internal class PodcastBookRepositoryPrepareBooksClosure(
    private val repository: PodcastBookRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutableState.value = Loading
        var error = false
        var count = (repository.mutableBooks.value?.size ?: 0)
        // Paging runs only while memory holds fewer books than the cache; e.g. with 250 cached and
        // none in memory, offsets 0, 100 and 200 are requested if each page returns up to 100.
        var needToLoad = count < repository.cachedDataSource.getLocalCount()

        // Pull cached pages into memory until everything stored locally is loaded
        while (needToLoad && !error) {
            val offset = (repository.mutableBooks.value?.size ?: 0)
            when (val result = repository.cachedDataSource.getBooks(offset, 100)) {
                is Either.Left -> {
                    repository.mutableState.value = BooksRetrieveError(-101, "Error load from cache")
                    error = true
                }
                is Either.Right -> {
                    repository.mutableBooks.value = (repository.mutableBooks.value ?: listOf()) + result.value
                }
            }
            count = (repository.mutableBooks.value?.size ?: 0)
            needToLoad = count < repository.cachedDataSource.getLocalCount() && !error
        }

        if (!error) {
            repository.mutableState.value = Idle
        }

        // This check runs even after a cache error, so a stale cache is still refreshed.
        if (!repository.cachedDataSource.isCacheValid()) {
            repository.refreshBooks()
        }
    }
}
