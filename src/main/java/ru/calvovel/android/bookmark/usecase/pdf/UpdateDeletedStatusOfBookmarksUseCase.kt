/*
 * Passes an art id and a bookmark list to the repository's updateDeletedBookmarks in one
 * suspending call that returns nothing.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class UpdateDeletedStatusOfBookmarksUseCase (private val bookmarkRepository: PdfBookmarkRepository){
    suspend operator fun invoke(artId: Long, bookmarks: List<PdfBookmarkDomain>) {
        bookmarkRepository.updateDeletedBookmarks(artId, bookmarks)
    }
}
