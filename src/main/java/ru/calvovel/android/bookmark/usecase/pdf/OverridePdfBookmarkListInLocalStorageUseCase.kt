/*
 * Hands an art id and a whole bookmark list, as given, to the repository's updateBookmarks in one
 * suspending call that returns nothing.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class OverridePdfBookmarkListInLocalStorageUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(
        artId: Long,
        pdfBookmarkList: List<PdfBookmarkDomain>
    ) {
        pdfBookmarkRepository.updateBookmarks(artId, pdfBookmarkList)
    }
}
