/*
 * Asks the repository to remove, for one art id, the locally stored bookmarks that were marked for
 * deletion.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository

class RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase(private val repository: BookmarkRepository) {
    suspend operator fun invoke(artId: Long) {
        repository.removeMarkedToDeleteBookmarkListFromLocalStorage(artId)
    }
}
