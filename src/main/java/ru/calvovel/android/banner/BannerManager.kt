/*
 * Keeps a list of banners in memory, backed by a Room table and a save time kept in preferences,
 * and hands the list to callers through callbacks. On creation the list is loaded from the table
 * in the background, so it stays empty until that read finishes. getBanners serves the memory list
 * while it is non-empty and under ten minutes old. Otherwise it calls the banners API, and on
 * success it rewrites the table, stamps the time, replaces the memory list and reports it. A
 * content language change clears the table.
 */
package ru.calvovel.android.banner

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

import ru.calvovel.android.core.db.room.banner.BannerDao
import ru.calvovel.android.core.models.room.BannerEntity
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.api.BannersApi
import ru.calvovel.android.network.foundation.models.banner.BannerEventData
import ru.calvovel.android.network.foundation.models.banner.BannerFromServer
import ru.calvovel.android.network.foundation.models.banner.BannersResponse
import ru.calvovel.android.network.foundation.models.banner.DeviceType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver

class BannerManager(
    private val bannersApi: BannersApi,
    private val bannerDao: BannerDao,
    private val timeUtils: TimeUtils,
    private val preferences: BaseLTPreferences
) : ContentLanguageCallback {

    /**
     * Replaced as a whole and never changed in place; empty until the database read started in
     * init completes.
     */
    private var banners = emptyList<BannerFromServer>()

    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        scope.launch {
            banners = readBannerFromDb()
        }
        ContentLanguageObserver.addContentLanguageCallback(this)
    }

    private suspend fun readBannerFromDb(): List<BannerFromServer> {
        // Rebuilds server-shaped models from the stored rows, one per row, in the order the DAO
        // returns them.
        return bannerDao.getAll().map {
            BannerFromServer(
                it.imageUrl,
                it.transitionLink,
                BannerEventData(
                    it.campaignId,
                    it.bannerId,
                    it.appId,
                    it.placeSlug
                ),
                it.advertisingMarking,
                it.bannerTitle
            )
        }
    }

    private suspend fun saveBanners(list: List<BannerFromServer>) {
        // Replaces the whole table with the new list, then records the save time that getBanners
        // compares against the ten-minute window.
        bannerDao.resetTableContent(
            list.map {
                BannerEntity(
                    it.id,
                    it.imageUrl,
                    it.transitionLink,
                    it.eventData.campaignId,
                    it.eventData.appId,
                    it.eventData.placeSlug,
                    it.advertisingMarking,
                    it.bannerTitle
                )
            }
        )
        preferences.putLong(PREF_CURRENT_BANNERS_DATE, timeUtils.getCurrentTime())
    }

    fun getBanners(
        isTablet: Boolean,
        successCallBack: (List<BannerFromServer>) -> Any,
        errorCallBack: (CommonNetworkFailure.Foundation) -> Any,
        scopeFromCaller: CoroutineScope? = null
    ) {
        // Defaults to 0 when nothing was saved, so the age equals the full current time and the
        // cache check fails, forcing a fetch.
        val lastDate = preferences.getLong(PREF_CURRENT_BANNERS_DATE, 0)
        // Example: with a list saved 5 minutes ago, the age of 300000 ms is under 600000 ms, so
        // the callback runs at once on the calling thread; at 11 minutes, or with an empty list, a
        // fetch starts.
        if (timeUtils.getCurrentTime() - lastDate < cacheDuration && banners.isNotEmpty()) {
            successCallBack(banners)
        } else {
            // Uses the caller's scope when one is given; launch returns a Job, so the elvis branch
            // runs only when scopeFromCaller is null and the manager's IO scope is used, and the
            // callbacks run on that scope's dispatcher.
            scopeFromCaller?.launch {
                when (val res =
                    getBanners(isTablet)) {
                    is Either.Left -> {
                        errorCallBack(CommonNetworkFailure.Foundation(res.value))
                    }
                    is Either.Right -> {
                        // This local shadows the field, so the field is set through this. The
                        // memory list is refreshed here after each successful fetch.
                        val banners = res.value.payload.data
                        // The table and timestamp are written before the field changes, so the
                        // memory list is updated only after the save returns.
                        saveBanners(banners)
                        this@BannerManager.banners = banners
                        successCallBack(banners)
                    }
                }
            } ?: scope.launch {
                when (val res =
                    getBanners(isTablet)) {
                    is Either.Left -> {
                        errorCallBack(CommonNetworkFailure.Foundation(res.value))
                    }
                    is Either.Right -> {
                        val banners = res.value.payload.data
                        saveBanners(banners)
                        this@BannerManager.banners = banners
                        successCallBack(banners)
                    }
                }
            }
        }
    }

    /**
     * Picks the device type from isTablet and wraps the API result; exceptions other than HTTP and
     * IO ones propagate to the launching coroutine.
     */
    private suspend fun getBanners(isTablet: Boolean): Either<NetworkFailure, BannersResponse> {
        return try {
            Either.Right(
                bannersApi.getBanners(
                    if (isTablet) {
                        DeviceType.TABLET.value
                    } else {
                        DeviceType.MOBILE.value
                    }
                )
            )
        } catch (e: HttpException) {
            // Error body and headers are read only when a response exists; otherwise the failure
            // carries a null error and an empty header map.
            val errorResponse = e.response()?.errorBody()?.errorResponse()
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    headers
                )
            )
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        }
    }

    /**
     * Returns whatever is in memory regardless of age, possibly empty before the initial read
     * ends.
     */
    fun getCachedBanners() = banners

    override fun onContentLanguageUpdated() {
        // Clears only the table; the memory list and stored timestamp are left unchanged.
        scope.launch {
            bannerDao.deleteAll()
        }
    }

    companion object {
        // How long loaded banners are served without asking the server again
        private val cacheDuration = TimeUnit.MINUTES.toMillis(10)
        private const val PREF_CURRENT_BANNERS_DATE = "LTPurchaseManager.banners_date.key"
    }
}
