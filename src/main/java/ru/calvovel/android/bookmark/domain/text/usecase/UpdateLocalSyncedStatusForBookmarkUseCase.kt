/*
 * Hands a list of selection notes to the repository to update their locally stored synced status,
 * adding no logic of its own.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.core.models.SelectionNote

class UpdateLocalSyncedStatusForBookmarkUseCase(private val repository: BookmarkRepository) {
    suspend operator fun invoke(bookmarkList: List<SelectionNote>) {
        repository.updateLocalSyncedStatus(bookmarkList)
    }
}
