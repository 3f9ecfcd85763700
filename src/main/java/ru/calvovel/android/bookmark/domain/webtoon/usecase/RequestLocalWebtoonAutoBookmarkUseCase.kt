/*
 * Reads the locally stored webtoon auto-bookmark for a chapter id; no server call is made here.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class RequestLocalWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {
    suspend operator fun invoke(chapterId: Long) = autoBookmarkRepository.getLocalWebtoonAutoBookmark(chapterId)

}
