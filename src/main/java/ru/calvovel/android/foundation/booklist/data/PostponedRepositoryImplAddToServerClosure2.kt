/*
 * Pushes each book id waiting in impl's idsToAddToSync set to remoteSource, using impl's
 * inProgressAdd set to mark ids that are being sent. On success, or on any failure other than no
 * connection, the id leaves the pending set and the set is saved to preferences. A no-connection
 * failure keeps the id for a later run. Only a success also saves local book info.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Sends books that are pending to be postponed to the server and drops them from the pending set.
 */
internal class PostponedRepositoryImplAddToServerClosure2(
    private val impl: PostponedRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(impl) {
            if (idsToAddToSync.isEmpty()) return
            // The loop runs over a copy because it removes ids from the live set.
            for (id in idsToAddToSync.toList()) {
                // This skips an id that another run is still sending, so the same id is not posted
                // twice at once.
                if (inProgressAdd.contains(id)) continue

                inProgressAdd.add(id)

                when (val result: Either<NetworkFailure, Unit> = remoteSource.postponeBook(id)) {
                    is Either.Right -> {
                        inProgressAdd.remove(id)

                        // The set is checked again because it may have changed while the network
                        // call was suspended.
                        if (idsToAddToSync.contains(id)) {
                            idsToAddToSync.remove(id)
                            LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", idsToAddToSync)
                        }

                        localDataSource.saveLocalBookInfo(
                            listOf(id),
                            initialUrl,
                            initialUrl
                        )
                    }
                    is Either.Left -> {
                        // Example: if the server rejects an id, the failure is not NoConnection,
                        // so the id is dropped and never retried.
                        when(result.value) {
                            is NetworkFailure.NoConnection -> { /*do nothing*/ }
                            else -> {
                                idsToAddToSync.remove(id)
                                LTPreferences.getInstance().putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", idsToAddToSync)
                            }
                        }

                        inProgressAdd.remove(id)
                    }
                }
            }
        }
    }
}
