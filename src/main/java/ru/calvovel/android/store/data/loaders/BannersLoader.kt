/*
 * Supplies the store's banner list. It goes to the network only when a refresh is requested or the
 * stored banners are missing or stale, and it runs that fetch through BaseDelayCacheLoader's
 * delayed-cache handling. After loading, getBanners adds or removes the subscription banner
 * according to content language, currency and the dependency provider's flags. loadBanners turns
 * BannerManager's callback request into a suspend call, and the overrides tell the base loader
 * where stored banners live and when a result is empty.
 */
package ru.calvovel.android.store.data.loaders

import android.content.Context
import android.graphics.BitmapFactory

import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.Banner
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.managers.BannerManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.store.R
import ru.calvovel.android.store.di.StoreDependencyProvider

class BannersLoader(
    private val ioCoroutineScope: CoroutineScope,
    private val storeComponentsBridge: StoreDependencyProvider,
) : BaseDelayCacheLoader<MutableList<Banner>?, MutableList<Banner>?>(ioCoroutineScope) {

    private val context: Context = CoreDependencyStorage.getCoreDependency().context
    private val preferences: LTPreferences = LTPreferences.getInstance()

    /**
     * The second value is true when the base loader answered with LoaderResult.Cache. A null
     * banner list returns null to false.
     */
    suspend fun getBanners(refresh: Boolean): Pair<MutableList<Banner>?, Boolean> {
        val (banners, needRefresh) = super.loadDataWithDelayedCache {
            // The deferred is completed inside ioCoroutineScope, so the staleness check and the
            // request run there while this call suspends on await.
            CompletableDeferred<MutableList<Banner>?>().also {
                ioCoroutineScope.launch {
                    if (refresh) {
                        it.complete(loadBanners())
                    } else {
                        val banners = BannerManager.getBanners()
                        val bannersDate = preferences.getLong("LTPurchaseManager.banners_date.key", -1)

                        // Cached banners are reused for three hours
                        if (banners.isNullOrEmpty() || bannersDate == -1L || System.currentTimeMillis() - bannersDate > 10800000L) {
                            it.complete(loadBanners())
                        } else {
                            it.complete(banners)
                        }
                    }
                }
            }.await()
        }.let { it.data to (it is LoaderResult.Cache) }
        banners ?: return null to false
        // Checked before the built-in banner is appended, so it reflects only banners returned by
        // the loader.
        val hasSubscriptionBanner =
            banners.any { banner -> banner.type == Banner.BannerType.LITRES_SUBSCRIPTION }
        if (ContentLanguageHelper.getISO639ContentLanguage() == "rus" &&
            storeComponentsBridge.showLitresSubscriptionBanner() && !hasSubscriptionBanner &&
            LTCurrencyManager.getInstance().isDefaultCurrency()
        ) {
            // The drawable depends on needToShowPromo. The banner is added only when none came
            // from the loader, the content is Russian, the provider allows it and the currency is
            // the default.
            val bitmap = BitmapFactory.decodeResource(
                context.resources,
                if (storeComponentsBridge.needToShowPromo()) R.drawable.litres_banner_subscription_1rub
                else R.drawable.litres_banner_subscription
            )
            val subscriptionBanner = Banner.createLitresSubscriptionBanner(bitmap)
            banners.add(subscriptionBanner)
        }

        // Uses the pre-append flag, so this branch and the add branch above never both run. It
        // strips a loaded subscription banner when the provider disables it or the currency is not
        // the default.
        if (hasSubscriptionBanner && (
                !storeComponentsBridge.showLitresSubscriptionBanner() || !LTCurrencyManager.getInstance().isDefaultCurrency()
                )
        ) {
            return banners.filter { banner -> banner.type != Banner.BannerType.LITRES_SUBSCRIPTION }.filterNotNull()
                .toMutableList() to needRefresh
        }
        return banners.filterNotNull().toMutableList() to needRefresh
    }

    /**
     * Any failure callback resumes with null rather than throwing. Exactly one callback may fire,
     * because resuming the continuation twice throws IllegalStateException.
     */
    private suspend fun loadBanners(): MutableList<Banner>? = suspendCancellableCoroutine { continuation ->
        BannerManager.requestBanners(
            isTablet(context),
            { banners -> continuation.resume(banners) },
            { _, _ -> continuation.resume(null) }
        )
    }

    fun getLastVisibleBannerId(): String? =
        LTPreferences.getInstance().getString("ru.calvovel.android.PREF_LAST_VISIBLE_BANNER_ID", null)

    override suspend fun getFromCache(): MutableList<Banner>? {
        return BannerManager.getBanners()
    }

    override suspend fun getFromNetwork(response: MutableList<Banner>?):
            MutableList<Banner>? {
        // A null network response falls back to the banners stored in BannerManager.
        return response ?: getFromCache()
    }

    override fun isResultEmpty(result: MutableList<Banner>?): Boolean {
        // A null result counts as empty, as does a list with no elements.
        return result?.isEmpty() ?: true
    }

    companion object
}
