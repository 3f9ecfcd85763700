/*
 * Exposes manifest lookup as a suspend invoke that passes art id, art file id and trial flag to
 * the repository and returns its nullable result unchanged.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.artfiles.domain.ArtFileManifestDomain
import ru.calvovel.android.webtoon.domain.repository.WebtoonManifestRepository

class GetWebtoonManifestUseCase(
    private val webtoonManifestRepository: WebtoonManifestRepository
) {
    suspend operator fun invoke(artId: Long, artFileId: Long, isTrial: Boolean): ArtFileManifestDomain? =
        webtoonManifestRepository.fetchOrGetCachedManifest(artId, artFileId, isTrial)
}
