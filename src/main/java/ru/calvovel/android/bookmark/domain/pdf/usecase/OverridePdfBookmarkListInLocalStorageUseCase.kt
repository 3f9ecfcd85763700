/*
 * Forwards an art id and a bookmark list to the repository's updateBookmarks and returns its
 * result; the repository decides how existing local entries change.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class OverridePdfBookmarkListInLocalStorageUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(artId: Long, pdfBookmarkList: List<PdfBookmarkDomain>) =
        pdfBookmarkRepository.updateBookmarks(artId, pdfBookmarkList)
}
