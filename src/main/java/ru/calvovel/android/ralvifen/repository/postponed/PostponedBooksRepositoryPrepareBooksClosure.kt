/*
 * Copies books from the cache into the in-memory list in pages of 50 while the list holds fewer
 * than the cache count, and publishes Loading meanwhile. Each page's hub ids go into the
 * postponed-id collections. The list value is then replaced by a new copy. On a cache error it
 * publishes a RepositoryError and goes straight to refreshBooks. Otherwise it sets Idle and calls
 * addToServer, removeFromServer and refreshBooks, in that order.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.calvovel.android.ralvifen.datasource.Error
import ru.calvovel.android.ralvifen.datasource.Result
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.RepositoryError

class PostponedBooksRepositoryPrepareBooksClosure(
    private val repository: PostponedBooksRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(asyncScope: CoroutineScope) {
        with(repository) {
            val localPrepareMutableState = mutableState
            localPrepareMutableState.value = Loading
            var error = false
            while ((this.mutableBooks.value?.size ?: 0) < cacheSource.getLocalCount() && !error) {
                // Offset is the current list size, so with 120 books loaded the next request
                // starts at cache row 120.
                val offset = this.mutableBooks.value?.size ?: 0
                val localPrepareResponse = cacheSource.getBooks(offset, 50)
                if (localPrepareResponse is Result) {
                    // A page is added to the ids and the list only while the scope is still
                    // active.
                    if (asyncScope.coroutineContext.isActive) {
                        getPostponedIds().addAll(localPrepareResponse.data.map { book -> book.hubId })
                        // After this page's ids are added, the whole getPostponedIds collection is
                        // copied into postponedBookIds again on every page.
                        postponedBookIds.addAll(getPostponedIds())
                        val books = mutableBooks.value?.toMutableList() ?: mutableListOf()
                        books.addAll(localPrepareResponse.data)
                        mutableBooks.value = books
                    }
                } else if (localPrepareResponse is Error) {
                    localPrepareMutableState.value = RepositoryError(-101, "Error load from cache")
                    error = true
                }
            }

            // On error the two server steps are skipped, but the books are still refreshed.
            if (error) {
                refreshBooks()
                return
            }
            localPrepareMutableState.value = Idle
            addToServer()
            removeFromServer()

            refreshBooks()
        }
    }
}
