/*
 * Passes an art id straight to the draft release-date repository and returns its result unchanged,
 * with no caching or checks of its own.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.bookinfo.domain.model.LastReleaseDateDomain
import ru.calvovel.android.bookinfo.domain.repository.DraftLastDateReleaseRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetDraftLastReleaseDate(private val draftLastDateReleaseRepository: DraftLastDateReleaseRepository) {

    /**
     * A successful result may still hold a null date.
     */
    suspend operator fun invoke(artId: Long): Either<NetworkFailure, LastReleaseDateDomain?> =
        draftLastDateReleaseRepository.getLastReleaseDate(artId)
}
