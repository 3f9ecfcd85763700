/*
 * Deletes each queued book id from the shelf on the server, serving as the body that
 * removeFromServer runs. It works on a snapshot of booksToDeleteToSync and marks each id in
 * inProgressDelete while its request runs. Every access to these sets synchronizes on the monitor
 * of booksToAddToSync, the same lock the repository uses.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal class ShelvesBookListFoundationRepositoryImplRemoveFromServerClosure2(
    private val repository: ShelvesBookListFoundationRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(repository) {
            if (booksToDeleteToSync.isEmpty()) {
                return
            }

            val listBookId = synchronized(booksToAddToSync) { booksToDeleteToSync.toList() }

            listBookId.forEach { bookId ->
                if (synchronized(booksToAddToSync) { !inProgressDelete.add(bookId) }) return@forEach
                when (val result = remoteSource.deleteBookFromShelf(
                    bookId = bookId,
                    folderId = folderId
                )) {
                    is Either.Right -> {
                        synchronized(booksToAddToSync) {
                            inProgressDelete.remove(bookId)
                            // Preferences are rewritten only if the id is still queued, since it
                            // may have left the set in the meantime.
                            if (booksToDeleteToSync.contains(bookId)) {
                                booksToDeleteToSync.remove(bookId)
                                preferences.putLongSet("ru.calvovel.android.BOOKS_SHELF_DELETED_TO_SYNC", booksToDeleteToSync)
                            }
                        }

                        // On success the book is also removed from the local store under this
                        // shelf's URL.
                        localDataSource.removeBook(bookId, getShelfUrl(folderId))
                    }
                    is Either.Left -> {
                        synchronized(booksToAddToSync) {
                            // Without a connection the book stays queued for the next sync
                            if (result.value !is NetworkFailure.NoConnection) {
                                booksToDeleteToSync.remove(bookId)
                                preferences.putLongSet("ru.calvovel.android.BOOKS_SHELF_DELETED_TO_SYNC", booksToDeleteToSync)
                            }
                            inProgressDelete.remove(bookId)
                        }
                    }
                }
            }
        }
    }
}
