package ru.calvovel.android.bookcompletestatus.domain.repository

/**
 * This class stores books for which
 * the process of changing the completed status
 * is not finished
 */
interface NotSyncedBookCompleteStatusRepository {
    /**
     * These hold ids whose status change has not synced yet. GetBookCompleteStatusUseCase reads
     * them as completed or uncompleted.
     */
    fun getCompletedBookIdSet(): Set<Long>
    fun getUncompletedBookIdSet(): Set<Long>

    /**
     * Save book ID to wait for sync
     */
    fun save(
        bookId: Long,
        isFinished: Boolean
    )

    fun remove(bookId: Long)
    fun clearStorage()
}
