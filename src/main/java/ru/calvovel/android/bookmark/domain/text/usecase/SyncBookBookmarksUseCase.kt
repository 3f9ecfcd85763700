/*
 * Starts the repository's bookmark sync for one art id from a plain, non-suspending call with no
 * result.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository

class SyncBookBookmarksUseCase(private val repository: BookmarkRepository) {
    operator fun invoke(artId: Long) {
        repository.syncBookmarks(artId)
    }
}
