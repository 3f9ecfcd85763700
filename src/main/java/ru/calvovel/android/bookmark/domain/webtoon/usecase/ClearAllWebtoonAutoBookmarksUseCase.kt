/*
 * Wipes every stored webtoon auto-bookmark by delegating straight to the repository's clear call.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class ClearAllWebtoonAutoBookmarksUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {
    suspend operator fun invoke() = autoBookmarkRepository.clearWebtoonAutoBookmarks()
}
