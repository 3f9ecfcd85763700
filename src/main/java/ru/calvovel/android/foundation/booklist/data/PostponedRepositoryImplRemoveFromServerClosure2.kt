/*
 * Mirrors the add flow for removals. Each id in impl's idsToDeleteFromSync is sent to
 * remoteSource.unpostponeBook, and inProgressDelete guards against sending the same id twice at
 * once. Success or a failure other than no connection removes the id from the pending set and
 * saves the set to preferences. Only a success also removes the book locally under the wishlist
 * path.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Sends books that are pending to be unpostponed to the server and drops them from the pending set.
 */
internal class PostponedRepositoryImplRemoveFromServerClosure2(
    private val impl: PostponedRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(impl) {
            if (idsToDeleteFromSync.isEmpty()) return
            // This iterates a snapshot, since ids are removed from idsToDeleteFromSync inside the
            // loop.
            for (id in idsToDeleteFromSync.toList()) {
                if (inProgressDelete.contains(id)) continue

                inProgressDelete.add(id)

                when (val result = remoteSource.unpostponeBook(id)) {
                    is Either.Right -> {
                        inProgressDelete.remove(id)

                        // This check runs again after the suspend point because the set may have
                        // changed meanwhile.
                        if (idsToDeleteFromSync.contains(id)) {
                            idsToDeleteFromSync.remove(id)
                            LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", idsToDeleteFromSync)
                        }

                        localDataSource.removeBook(id, "/api/wishlist/arts?limit=50")
                    }
                    is Either.Left -> {
                        // Only NoConnection leaves the id pending for a retry, and every other
                        // failure discards it.
                        when(result.value) {
                            is NetworkFailure.NoConnection -> { /*do nothing*/ }
                            else -> {
                                idsToDeleteFromSync.remove(id)
                                LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", idsToDeleteFromSync)
                            }
                        }

                        // This clears the in-progress mark on both failure paths, so a later run
                        // can pick up a kept id.
                        inProgressDelete.remove(id)
                    }
                }
            }
        }
    }
}
