/*
 * Hands back the repository's flowBookmarksForArt stream for one art id through a callable invoke.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class FlowActualBookmarkForArtUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    /**
     * Not suspending, since it only returns the Flow; callers must collect it to receive lists.
     */
    operator fun invoke(artId: Long): Flow<List<PdfBookmarkDomain>> =
        pdfBookmarkRepository.flowBookmarksForArt(artId)
}
