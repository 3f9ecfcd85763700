/*
 * Reads and writes a single hidden book id for the follow-review block in a proto DataStore;
 * hiding another book replaces the stored id.
 */
package ru.calvovel.android.user.mybooks.data.repository

import kotlinx.coroutines.flow.first
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.user.mybooks.domain.repository.FollowReviewBlockRepository

class FollowReviewBlockRepositoryImpl(
    private val protoDataStore: ProtoDataStore
): FollowReviewBlockRepository {
    override suspend fun getHiddenFollowReviewBookId(): Long {
        // Takes only the current snapshot of the preferences flow, suspending until its first
        // value arrives.
        return protoDataStore.dataStorePreferencesFlow.first().hiddenFollowReviewBookId
    }

    override suspend fun hideFollowReviewBook(bookId: Long) {
        protoDataStore.dataStorePreferences.updateData { preferences ->
            preferences.toBuilder()
                .setHiddenFollowReviewBookId(bookId)
                .build()
        }
    }
}
