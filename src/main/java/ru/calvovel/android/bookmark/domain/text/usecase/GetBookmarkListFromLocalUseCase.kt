/*
 * Passes an art id straight to the repository's local bookmark list query and returns its
 * SelectionNote results unchanged.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.core.models.SelectionNote

class GetBookmarkListFromLocalUseCase (
    private val bookmarkRepository: BookmarkRepository
) {
    suspend operator fun invoke(artId: Long): List<SelectionNote> {
        return bookmarkRepository.getBookmarkListFromLocal(artId)
    }
}
