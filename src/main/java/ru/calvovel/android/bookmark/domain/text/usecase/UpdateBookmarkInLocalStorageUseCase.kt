/*
 * Saves changes to one selection note into local storage through the repository;
 * MarkBookmarkToDeleteUseCase uses it to persist the deleted flag.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.core.models.SelectionNote

class UpdateBookmarkInLocalStorageUseCase(private val repository: BookmarkRepository) {
    suspend operator fun invoke(bookmark: SelectionNote) {
        repository.updateBookmarkInLocalStorage(bookmark)
    }
}
