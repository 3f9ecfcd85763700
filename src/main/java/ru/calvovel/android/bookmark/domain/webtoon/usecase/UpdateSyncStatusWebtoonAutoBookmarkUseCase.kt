/*
 * Marks one chapter's auto-bookmark as synced, delegating to the repository's update call by
 * chapter id.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class UpdateSyncStatusWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {

    suspend operator fun invoke(chapterId: Long) = autoBookmarkRepository.updateSynced(chapterId)
}
