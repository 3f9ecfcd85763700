/*
 * Passes a content URL to the repository's getBanners and returns the result unchanged, so
 * caching, mapping and the offline fallback stay in the repository.
 */
package ru.calvovel.android.banner.domain

import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetBannersUseCase(
    private val repository: BannerRepository,
) {
    suspend operator fun invoke(
        contentUrl: String
    ): Either<NetworkFailure, List<BannerFromServerDomain>> {
        return repository.getBanners(contentUrl)
    }
}
