/*
 * Delegates a paper lookup by art id to PaperRepository and passes its nullable result through
 * unchanged; the invoke operator lets callers call the instance directly.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import ru.calvovel.android.bookinfo.domain.repository.PaperRepository
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain

internal class GetArtPaperByArtIdUseCase (private val paperRepository: PaperRepository) {

    suspend operator fun invoke(artId: Long): ArtPaperDomain? {
        return paperRepository.getPaperByArtId(artId)
    }
}
