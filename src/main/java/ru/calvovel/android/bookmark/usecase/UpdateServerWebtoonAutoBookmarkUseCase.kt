/*
 * Sends a webtoon auto-bookmark request for a chapter to the repository's create-or-update call.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class UpdateServerWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    /**
     * Returns the repository's Either as is: Left holds a NetworkFailure, while Right holds Unit
     * or null, so a success can arrive without a value.
     */
    suspend operator fun invoke(bookmark: WebtoonAutoBookmarkRequestDomain, chapterId: Long): Either<NetworkFailure, Unit?> =
        autoBookmarkRepository.createOrUpdateWebtoonAutoBookmark(bookmark, chapterId)
}
