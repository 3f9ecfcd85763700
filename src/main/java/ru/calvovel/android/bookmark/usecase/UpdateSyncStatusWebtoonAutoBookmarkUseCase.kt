/*
 * Tells the repository to mark the auto-bookmark for the given chapter id as synced, doing nothing
 * else.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class UpdateSyncStatusWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke(chapterId: Long) {
        autoBookmarkRepository.updateSynced(chapterId)
    }
}
