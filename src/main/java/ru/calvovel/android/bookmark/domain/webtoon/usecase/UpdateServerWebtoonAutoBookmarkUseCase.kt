/*
 * Sends an auto-bookmark request for a chapter to the repository's create-or-update call and
 * returns its result, which the scenario reads as an Either.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain

class UpdateServerWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {

    suspend operator fun invoke(bookmark:  WebtoonAutoBookmarkRequestDomain, chapterId: Long) =
            autoBookmarkRepository.createOrUpdateWebtoonAutoBookmark(bookmark, chapterId)

}
