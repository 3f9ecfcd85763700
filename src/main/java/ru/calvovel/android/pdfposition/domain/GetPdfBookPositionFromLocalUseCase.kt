/*
 * Looks up a book's stored position by artId and passes the repository's nullable result through.
 */
package ru.calvovel.android.pdfposition.domain

class GetPdfBookPositionFromLocalUseCase(
    private val pdfBookPositionRepository: PdfBookPositionRepository
) {

    suspend operator fun invoke(artId: Long) = pdfBookPositionRepository.getPositionForBook(artId)
}
