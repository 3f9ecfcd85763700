/*
 * Exposes a single call that fetches the list of additional cover strings for an art id,
 * delegating entirely to the covers repository.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.bookinfo.domain.repository.ArtAdditionalCoversRepository

@StabilityInferred(parameters = 0)
class GetArtAdditionalCoversUseCase(private val artAdditionalCoversRepository: ArtAdditionalCoversRepository) {

    suspend operator fun invoke(artId: Long): List<String> =
        artAdditionalCoversRepository.getAdditionalCoversByArtId(artId)
}
