/*
 * Saves an auto-bookmark to local storage along with a synced flag. The scenario passes false when
 * the server call failed and true when it succeeded.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain

class UpdateLocalWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {

    suspend operator fun invoke(bookmark: WebtoonAutoBookmarkDomain, synced: Boolean) =
            autoBookmarkRepository.updateLocalWebtoonAutoBookmark(bookmark, synced)
}
