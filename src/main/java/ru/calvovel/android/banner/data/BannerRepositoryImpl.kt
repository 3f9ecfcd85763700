/*
 * Serves banner lists from a local cache while they are fresh, and otherwise fetches them from the
 * remote source, maps the network models to domain models and saves them locally. A cached list
 * counts as fresh only if three things hold: there is a timestamp in preferences, the in-memory
 * contentUrl of the last successful fetch matches, and the three-hour lifetime has not passed.
 * Looking up a banner by id reads only the local source. A no-connection failure is turned into a
 * success that carries the cached list.
 */
package ru.calvovel.android.banner.data

import java.util.concurrent.TimeUnit
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class BannerRepositoryImpl(
    private val localDataSource: BannerLocalDataSource,
    private val remoteDataSource: BannerRemoteDataSource,
    private val prefs: LTPreferences,
    private val currentTimeProvider: CurrentTimeProvider
) : BannerRepository {

    /**
     * Kept in memory only and null after construction, so the first getBanners call on a new
     * instance always goes to the network.
     */
    private var cachedContentUrl: String? = null

    override suspend fun getBannerById(id: Int): BannerFromServerDomain? {
        return localDataSource.getById(id)
    }

    override suspend fun getBanners(contentUrl: String): Either<NetworkFailure, List<BannerFromServerDomain>> {
        val cachedBanners = localDataSource.cachedBanners
        // -1 means no timestamp is stored, which turns off the cache branch below.
        val cacheTime = prefs.getLong("LTPurchaseManager.banners_date.key", -1L)

        // Cached banners are served while they are younger than the cache lifetime
        if (cachedBanners.isNotEmpty() && cacheTime != -1L && cachedContentUrl == contentUrl &&
            currentTimeProvider.currentTimeWithOffset - cacheTime <= cacheTtlMillis) {
            return Either.Right(localDataSource.cachedBanners)
        }

        // The device type is read from the global core dependency context and sent with the
        // request.
        val isTablet = CoreDependencyStorage.coreDependency.context.isTablet()
        val response = remoteDataSource.request(contentUrl, isTablet)

        return if (response is Either.Right) {
            val domainBanners = response.value.payload.data.map { bannerNetwork ->
                BannerFromServerDomain(
                    imageUrl = bannerNetwork.imageUrl,
                    transitionLink = bannerNetwork.transitionLink,
                    eventData = BannerEventDataDomain(
                        campaignId = bannerNetwork.eventData.campaignId,
                        bannerId = bannerNetwork.eventData.bannerId,
                        appId = bannerNetwork.eventData.appId,
                        placeSlug = bannerNetwork.eventData.placeSlug
                    ),
                    advertisingMarking = bannerNetwork.advertisingMarking,
                    bannerTitle = bannerNetwork.bannerTitle,
                    pixelLink = bannerNetwork.pixelLink
                )
            }
            localDataSource.saveBanners(domainBanners)
            // This is recorded only after a successful save, so it names the URL that the stored
            // list belongs to.
            cachedContentUrl = contentUrl
            Either.Right(domainBanners)
        } else {
            val failure = (response as Either.Left).value
            // Without a connection, the cached list is returned even if it is stale, belongs to
            // another contentUrl or is empty.
            if (failure is NetworkFailure.NoConnection) {
                Either.Right(localDataSource.cachedBanners)
            } else {
                Either.Left(failure)
            }
        }
    }

    companion object {
        /**
         * 3 hours is 10,800,000 ms. With a stored time T, a call at T+2h59m returns the cache and
         * a call at T+3h01m fetches again.
         */
        private val cacheTtlMillis = TimeUnit.HOURS.toMillis(3)
    }
}
