/*
 * Serves banner lists either from the banner manager's cache or from a callback-based fetch,
 * turned into a suspend call. getBanners, when not asked to refresh, returns the cached list only
 * if it is non-empty and the timestamp stored under BANNERS_DATE_KEY is at most three hours older
 * than the current time with offset; otherwise it calls loadBanners. loadBanners suspends until
 * one of the two private callback classes resumes the continuation with a Right of banners or a
 * Left of the failure. Every list this repository returns has each banner's position set to its
 * list index.
 */
package ru.calvovel.android.banner

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.banner.BannerFromServer
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure

class BannerRepositoryImpl(
    private val prefs: LTPreferences,
    private val currentTimeProvider: CurrentTimeProvider,
    private val bannerManager: BannerManager,
) : BannerRepository {

    companion object {
        /**
         * Preferences key for the timestamp that is compared against getCurrentTimeWithOffset in
         * the freshness check.
         */
        private const val BANNERS_DATE_KEY = "LTPurchaseManager.banners_date.key"

        // Cached banners younger than this are returned without a network request
        private const val THREE_HOURS = 3 * 60 * 60 * 1000L
    }

    private suspend fun loadBanners(): Either<NetworkFailure, List<BannerFromServer>> {
        // Suspends until a callback resumes it; if the caller's coroutine is cancelled first, the
        // coroutine ends with cancellation and a later resume is dropped.
        return suspendCancellableCoroutine { continuation ->
            bannerManager.getBanners(
                CoreDependencyStorage.coreDependency.context.isTablet(),
                BannersSuccessCallback(continuation),
                BannersFailureCallback(continuation),
            )
        }
    }

    /**
     * Writes into each cached banner's position field, so the first banner gets 0 and the next 1.
     */
    override fun getBannerFromCache(): List<BannerFromServer> {
        return bannerManager.getCachedBanners().mapIndexed { index, banner ->
            banner.position = index
            banner
        }
    }

    override suspend fun getBanners(refresh: Boolean): Either<NetworkFailure, List<BannerFromServer>> {
        // Read on every call, but used only in the non-refresh branch.
        val bannersFromCache = getBannerFromCache()
        val result = if (refresh.not()) {
            val bannerDate =
                prefs.getLong(BANNERS_DATE_KEY, -1L)
            // Example: stored at T, now T plus 2 hours gives 7,200,000 ms, which is within
            // 10,800,000, so the cache is used; at T plus 4 hours a load happens instead.
            if (bannersFromCache.isNotEmpty() && bannerDate != -1L &&
                currentTimeProvider.getCurrentTimeWithOffset() - bannerDate <= THREE_HOURS
            ) {
                Either.Right(bannersFromCache)
            } else {
                loadBanners()
            }
        } else {
            loadBanners()
        }

        // A Left passes through unchanged; a Right is re-indexed so that fetched banners also get
        // positions 0, 1, 2 and so on.
        return when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                value =
                result.value.mapIndexed { index, banner ->
                    banner.position = index
                    banner
                },
            )
        }
    }

    /**
     * Unwraps failure.inner into a Left and resumes normally, so a fetch failure reaches the
     * caller as a value rather than as a thrown exception.
     */
    private class BannersFailureCallback(
        private val continuation: CancellableContinuation<Either<NetworkFailure, List<BannerFromServer>>>,
    ) :
        (CommonNetworkFailure.Foundation) -> Unit {
        override fun invoke(failure: CommonNetworkFailure.Foundation) {
            val result = Either.Left(failure.inner)
            val return_ = Result.success(result)
            continuation.resumeWith(return_)
        }
    }

    /**
     * Wraps the delivered list in a Right; resuming the same continuation a second time throws, so
     * only one callback may fire per load.
     */
    private class BannersSuccessCallback(
        private val continuation: CancellableContinuation<Either<NetworkFailure, List<BannerFromServer>>>,
    ) :
        (List<BannerFromServer>) -> Unit {
        override fun invoke(banners: List<BannerFromServer>) {
            val result = Either.Right(banners)
            val return_ = Result.success(result)
            continuation.resumeWith(return_)
        }
    }
}
