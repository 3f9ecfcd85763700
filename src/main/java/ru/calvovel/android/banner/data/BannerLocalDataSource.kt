/*
 * Keeps banners in a Room table and mirrors them in an in-memory list for synchronous reads. On
 * construction it loads every stored row into cachedBanners on the IO scope and registers for
 * content-language changes. Until that load finishes, getCachedBanners returns an empty list.
 * saveBanners replaces the table, stores the save time in preferences and swaps the in-memory
 * list. A language change deletes the stored rows.
 */
package ru.calvovel.android.banner.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.db.room.banner.BannerDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.models.room.BannerEntity
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver

class BannerLocalDataSource(
    private val bannerDao: BannerDao,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val timeUtils: TimeUtils,
    private val preferences: BaseLTPreferences
) : ContentLanguageCallback {

    /**
     * Work launched here is fire-and-forget: the init load and the language-change delete cannot
     * be awaited by callers.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    internal var cachedBanners: List<BannerFromServerDomain> = listOf()

    init {
        scope.launch {
            cachedBanners = readBannerFromDb()
        }
        ContentLanguageObserver.addContentLanguageCallback(this)
    }

    fun getCachedBanners(): List<BannerFromServerDomain> {
        return cachedBanners
    }

    suspend fun getById(id: Int): BannerFromServerDomain? {
        return bannerDao.getById(id)?.toBannerDomain()
    }

    override fun onContentLanguageUpdated() {
        // Only the table is cleared. cachedBanners keeps its old content until the next save.
        scope.launch {
            bannerDao.deleteAll()
        }
    }

    private suspend fun readBannerFromDb(): List<BannerFromServerDomain> {
        val bannerEntity = bannerDao.getAll()
        return bannerEntity.map {
            it.toBannerDomain()
        }
    }

    suspend fun saveBanners(banners: List<BannerFromServerDomain>) {
        // Position is the index in the given list, so the server order becomes the stored order;
        // for example, the third banner gets 2. The caller's objects are modified in place.
        banners.forEachIndexed { index, banner ->
            banner.position = index
        }
        val bannerEntity = banners.map {
            it.toBannerEntity()
        }
        // The table is replaced before the timestamp and memory list change, so if this call
        // throws, neither of them is updated.
        bannerDao.resetTableContent(bannerEntity)
        val nowDate = timeUtils.getCurrentTime()
        preferences.putLong("LTPurchaseManager.banners_date.key", nowDate)
        cachedBanners = banners
    }

    private fun BannerEntity.toBannerDomain(): BannerFromServerDomain {
        return BannerFromServerDomain(
            this.imageUrl,
            this.transitionLink,
            BannerEventDataDomain(
                this.campaignId,
                this.bannerId,
                this.appId,
                this.placeSlug
            ),
            this.advertisingMarking,
            this.bannerTitle
        ).apply {
            // Restores the index assigned in saveBanners, so reloaded banners keep their saved
            // order.
            this.position = bannerPosition
        }
    }

    private fun BannerFromServerDomain.toBannerEntity(): BannerEntity {
        return BannerEntity(
            this.id,
            this.imageUrl,
            this.transitionLink,
            this.eventData.campaignId,
            this.eventData.appId,
            this.eventData.placeSlug,
            this.advertisingMarking,
            this.bannerTitle,
            this.position,
            this.pixelLink
        )
    }
}
