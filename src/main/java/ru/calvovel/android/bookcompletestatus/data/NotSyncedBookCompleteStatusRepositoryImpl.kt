package ru.calvovel.android.bookcompletestatus.data

import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.core.preferences.BaseLTPreferences

/**
 * Keeps the ids of books whose complete status is not yet sent, in two sets in the preferences:
 * a book id stands in at most one of them.
 */
class NotSyncedBookCompleteStatusRepositoryImpl(
    private val preferences: BaseLTPreferences
) : NotSyncedBookCompleteStatusRepository {

    override fun getCompletedBookIdSet(): Set<Long> = preferences.getLongSet(KEY_COMPLETED)

    override fun getUncompletedBookIdSet(): Set<Long> = preferences.getLongSet(KEY_UNCOMPLETED)

    override fun save(bookId: Long, isFinished: Boolean) {
        val (addTo, removeFrom) = if (isFinished) KEY_COMPLETED to KEY_UNCOMPLETED else KEY_UNCOMPLETED to KEY_COMPLETED
        preferences.putLongSet(removeFrom, preferences.getLongSet(removeFrom) - bookId)
        preferences.putLongSet(addTo, preferences.getLongSet(addTo) + bookId)
    }

    override fun remove(bookId: Long) {
        preferences.putLongSet(KEY_COMPLETED, getCompletedBookIdSet() - bookId)
        preferences.putLongSet(KEY_UNCOMPLETED, getUncompletedBookIdSet() - bookId)
    }

    override fun clearStorage() {
        preferences.remove(KEY_COMPLETED)
        preferences.remove(KEY_UNCOMPLETED)
    }

    private companion object {
        const val KEY_COMPLETED = "not_synced_completed_book_ids"
        const val KEY_UNCOMPLETED = "not_synced_uncompleted_book_ids"
    }
}
