/*
 * Reads a chapter's webtoon auto-bookmark through the repository's local lookup; a null result
 * means the repository found no bookmark for that chapter.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class RequestLocalWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke(chapterId: Long): WebtoonAutoBookmarkDomain? =
        autoBookmarkRepository.getLocalWebtoonAutoBookmark(chapterId)
}
