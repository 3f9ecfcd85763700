/*
 * Fetches a chapter's webtoon auto-bookmark through the repository and returns its Either
 * unchanged.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    /**
     * Left carries a NetworkFailure, while Right may still hold null, so callers must handle both
     * a failed request and an absent bookmark.
     */
    suspend operator fun invoke(chapterId: Long): Either<NetworkFailure, WebtoonAutoBookmarkDomain?> =
        autoBookmarkRepository.getWebtoonAutoBookmark(chapterId)
}
