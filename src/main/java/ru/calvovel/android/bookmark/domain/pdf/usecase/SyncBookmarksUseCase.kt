/*
 * Starts the repository's bookmark sync for one art id; because the call does not suspend and
 * returns nothing, callers cannot wait for it.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository

class SyncBookmarksUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    operator fun invoke(artId: Long) {
        pdfBookmarkRepository.syncBookmarks(artId)
    }
}
