/*
 * Passes an art id and a bookmark list to the repository's updateDeletedBookmarks; this use case
 * neither filters nor changes the list first.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class UpdateDeletedStatusOfBookmarksUseCase(private val bookmarkRepository: PdfBookmarkRepository) {
    suspend operator fun invoke(artId: Long, bookmarks: List<PdfBookmarkDomain>) {
        bookmarkRepository.updateDeletedBookmarks(artId, bookmarks)
    }
}
