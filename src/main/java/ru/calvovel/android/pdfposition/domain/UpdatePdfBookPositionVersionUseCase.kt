/*
 * Passes a new, possibly null, version for an art id to the repository.
 */
package ru.calvovel.android.pdfposition.domain

class UpdatePdfBookPositionVersionUseCase(private val positionRepository: PdfBookPositionRepository) {
    suspend operator fun invoke(artId: Long, version: Long?) {
        positionRepository.updateVersion(artId = artId, version = version)
    }
}
