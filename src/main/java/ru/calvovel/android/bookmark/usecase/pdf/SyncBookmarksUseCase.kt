/*
 * Calls the repository's syncBookmarks for an art id from a plain, non-suspending invoke.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class SyncBookmarksUseCase(private val pdfBookmarkRepository: PdfBookmarkRepository) {
    operator fun invoke(artId: Long) {
        pdfBookmarkRepository.syncBookmarks(artId)
    }
}
