/*
 * Returns the repository's bookmark Flow for one art id without changing it, so collectors get
 * each list the repository emits; the call itself does not suspend.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class FlowActualBookmarkForArtUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    operator fun invoke(artId: Long): Flow<List<PdfBookmarkDomain>> =
        pdfBookmarkRepository.flowBookmarksForArt(artId)
}
