package ru.calvovel.android.pdfposition.domain

/**
 * Use case for clearing all book position data.
 */
class ClearAllBookPositionUseCase(private val pdfBookPositionRepository: PdfBookPositionRepository) {
    /**
     * Removes only what the repository treats as local data; what that covers is left to its
     * clearLocalData.
     */
    suspend operator fun invoke() {
        pdfBookPositionRepository.clearLocalData()
    }
}
