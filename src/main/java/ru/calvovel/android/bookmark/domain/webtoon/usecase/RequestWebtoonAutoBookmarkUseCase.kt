/*
 * Requests the webtoon auto-bookmark for a chapter id through the repository's general getter, not
 * its local-only one.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class RequestWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {
    suspend operator fun invoke(chapterId: Long) = autoBookmarkRepository.getWebtoonAutoBookmark(chapterId)

}
