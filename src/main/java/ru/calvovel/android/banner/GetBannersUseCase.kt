/*
 * Chooses between a plain cache read and the repository's freshness-checked fetch.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.banner.BannerFromServer
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetBannersUseCase(
    private val repository: BannerRepository,
) {

    suspend operator fun invoke(
        refresh: Boolean,
        cache: Boolean = false,
    ): Either<NetworkFailure, List<BannerFromServer>> {
        // The cache wins only when cache is true and refresh is false; it yields a Right even when
        // the cache is empty.
        return if (cache && !refresh) {
            Either.Right(repository.getBannerFromCache())
        } else {
            repository.getBanners(refresh)
        }
    }
}
