/*
 * Forwards a position request for artId to the repository and returns its nullable result
 * unchanged.
 */
package ru.calvovel.android.pdfposition.domain

class RequestBookPositionFromNetworkUseCase(
    private val pdfBookPositionRepository: PdfBookPositionRepository
) {

    suspend operator fun invoke(artId: Long) = pdfBookPositionRepository.requestBookPosition(artId)
}
