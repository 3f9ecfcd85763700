/*
 * Gets the store's banner list for a coroutine caller by turning BannerManager's callback-based
 * request into a suspend call through a CompletableDeferred. Banners cached in BannerManager are
 * reused unless a refresh is asked for or the cache is null or empty. Otherwise a network request
 * is made and its result is awaited.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders

import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.LitresApp
import ru.calvovel.android.models.Banner
import ru.calvovel.android.network.catalit.BannerManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.utils.Utils

class BannersLoader {

    private val isTablet = Utils.isTablet(LitresApp.getInstance())

    /**
     * A failed request returns null. For example, refresh=false with an empty cache still goes to
     * the network.
     */
    suspend fun getBanners(refresh: Boolean): List<Banner>? {
        val result = CompletableDeferred<List<Banner>?>()
        if (refresh) {
            loadBanners(result)
        } else {
            val banners = BannerManager.getBanners()
            if (banners.isNullOrEmpty()) {
                loadBanners(result)
            } else {
                result.complete(banners)
            }
        }
        return result.await()
    }

    private fun loadBanners(result: CompletableDeferred<List<Banner>?>) {
        BannerManager.requestBanners(Utils.isTablet(LitresApp.getInstance()),
            object : LTCatalitClient.SuccessHandlerData<List<Banner>> {
                override fun handleSuccess(data: List<Banner>) {
                    result.complete(data)
                }
            },
            object : LTCatalitClient.ErrorHandler {
                override fun handleError(errorCode: Int, message: String?) {
                    result.complete(null)
                }
            })
    }
}
