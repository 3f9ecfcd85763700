/*
 * Delegates a paper lookup by both paper id and art id to PaperRepository, passing its nullable
 * result through unchanged.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import ru.calvovel.android.bookinfo.domain.repository.PaperRepository
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain

internal class GetArtPaperByIdUseCase (private val paperRepository: PaperRepository) {

    suspend operator fun invoke(paperId: Long, artId: Long): ArtPaperDomain? {
        return paperRepository.getPaperById(paperId, artId)
    }
}
