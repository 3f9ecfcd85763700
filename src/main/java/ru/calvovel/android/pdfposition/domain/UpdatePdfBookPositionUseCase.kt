/*
 * Saves a PDF position through the repository, which either creates the record or updates it.
 */
package ru.calvovel.android.pdfposition.domain

class UpdatePdfBookPositionUseCase(private val pdfBookPositionRepository: PdfBookPositionRepository) {
    suspend operator fun invoke(pdfBookPosition: PdfBookPositionDomain) {
        pdfBookPositionRepository.createOrUpdateBookPosition(pdfBookPosition)
    }
}
