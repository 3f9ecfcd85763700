/*
 * Backs one homepage banner block: it fetches banners for a content URL through the use case and
 * publishes loading, error, empty or loaded states into the inherited uiState. It also passes
 * clicks, opens and view events on to the listener, navigator and preferences. updateContentUrl
 * must run before updateBanners can fetch anything, because the fetch reads the URL it stores.
 * Alongside this it tracks which banner images have finished loading and which banner was last
 * visible, for the holder to read.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class BannerItemViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val bannersUseCase: GetBannersUseCase,
    private val preferences: PreferencesRepository,
    private val appNavigator: AppNavigator,
    private val bannerActionsListener: BannerActionsListener
) : BlockViewModel<BlockLoadedState.BannerLoadedState>() {

    /**
     * Changed only through updateLastVisibleBanner; null means no banner is recorded as visible.
     */
    var lastVisibleBannerId: Int? = null
        private set
    /**
     * URL without its query part, kept from the last updateContentUrl call; while it is null,
     * updateBanners stops right after publishing the loading state.
     */
    private var currentContentUrl: String? = null

    private val loadedBannersMutable = MutableStateFlow(emptySet<Int>())
    val loadedBannersSet = loadedBannersMutable.asStateFlow()

    fun bannerImageLoaded(bannerId: Int) {
        // A new set is built instead of mutating the current one so the StateFlow receives a
        // different value and emits; adding an id that is already present gives an equal set,
        // which StateFlow does not emit again.
        loadedBannersMutable.value = loadedBannersSet.value.toMutableSet().apply { add(bannerId) }
    }

    fun onAdClick(text: String, transitionLink: String) {
        bannerActionsListener.openAdvertisingMark(text, transitionLink)
    }

    fun openBanner(banner: Banner) {
        preferences.putString("ru.calvovel.android.banner.PREF_LAST_OPENED_BANNER_ID", banner.id.toString())
        appNavigator.openApplicationFromBanner(banner)
    }

    fun sendBannerViewedEvent(banner: BannerFromServerDomain) {
        bannerActionsListener.sendBannerIsFullyVisibleEvent(banner, false)
    }

    fun updateBanners() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Loading is published before the URL check, so with no URL stored the block stays in
            // LoadingBlock.
            uiState.update { LoadingBlock() }
            val url = currentContentUrl ?: return@launch
            when (val result = bannersUseCase(url)) {
                is Either.Left -> {
                    uiState.update {
                        ErrorBlock(CommonNetworkFailure.Foundation(result.value))
                    }
                }
                is Either.Right -> {
                    val banners = result.value
                    uiState.update {
                        // A successful but empty list becomes EmptyDataBlock rather than a loaded
                        // block with no banners.
                        if (banners.isEmpty()) {
                            EmptyDataBlock()
                        } else {
                            LoadedBlock(BlockLoadedState.BannerLoadedState(banners))
                        }
                    }
                }
            }
        }
    }

    fun updateContentUrl(item: ContentBlockBanner) {
        // Cuts everything from the first '?', so 'a/b?x=1' becomes 'a/b' and URLs that differ only
        // in their query do not trigger a reload.
        val url = item.contentUrl.split("?")[0]
        if (currentContentUrl != url) {
            currentContentUrl = url
            updateBanners()
        }
    }

    fun updateLastVisibleBanner(bannerId: Int?) {
        lastVisibleBannerId = bannerId
    }
}
