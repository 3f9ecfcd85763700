/*
 * Marks a selection note as deleted, then saves it through the local-storage update use case.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.core.models.SelectionNote

class MarkBookmarkToDeleteUseCase(private val updateBookmarkInLocalStorageUseCase: UpdateBookmarkInLocalStorageUseCase) {
    suspend operator fun invoke(bookmarkToDelete: SelectionNote) {
        // The flag is set on the caller's own instance before saving, so the caller sees the
        // change as well.
        bookmarkToDelete.isDeleted = true
        updateBookmarkInLocalStorageUseCase(bookmarkToDelete)
    }
}
