/*
 * Keeps a set of book ids in preferences and later replays them through a suspend callback
 * supplied by the caller. saveRequest adds an id to the stored set. trySync calls the callback
 * once for each stored id, then rewrites the set with only the ids whose call returned Left, so
 * failed requests stay queued for the next attempt.
 */
package ru.calvovel.android.user.mybooks.data.helper

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

private const val SYNC_PREFERENCES_KEY = "ru.calvovel.android.user.mybooks.RequestSyncHelper"

class RequestSyncHelper(
    private val preferences: LTPreferences
) {

    fun saveRequest(bookId: Long) {
        val storedIds = preferences.getLongSet(SYNC_PREFERENCES_KEY)
        // Because the ids live in a set, saving the same id twice stores it once.
        val newIds = storedIds.toMutableSet().apply { add(bookId) }
        preferences.putLongSet(SYNC_PREFERENCES_KEY, newIds)
    }

    /**
     * The set is written only after every id has been tried, so an exception from the callback
     * leaves the stored ids unchanged.
     */
    suspend fun trySync(hideBookCallback: suspend (bookId: Long) -> Either<NetworkFailure, Unit>) {
        val newIds = mutableSetOf<Long>()
        preferences.getLongSet(SYNC_PREFERENCES_KEY).forEach {
            val result = hideBookCallback(it)
            if (result is Either.Left) {
                newIds.add(it)
            }
        }

        preferences.putLongSet(SYNC_PREFERENCES_KEY, newIds)
    }
}
