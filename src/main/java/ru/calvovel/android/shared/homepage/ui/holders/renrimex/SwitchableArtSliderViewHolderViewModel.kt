/*
 * View model for a homepage block that shows an art slider with switchable tabs. On creation it
 * loads the first tab's books and launches background work for every other tab. Tab clicks,
 * retries and refreshes go through loadArtsForTab, which writes an empty, error or loaded state
 * into uiState. A loaded state holds the mapped tiles and a copy of the tab list with only the
 * loaded tab marked selected. findSelectedTab reads that selection back from the current state, so
 * it yields null until a load has succeeded, and openBook, openList, onRetryCLick and refreshBooks
 * all depend on it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.SwitchableArtSliderLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

class SwitchableArtSliderViewHolderViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    internal val contentBlock: ContentBlockSwitchableTabsSlider,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    internal val artListFoundationRepository: ArtListFoundationRepository,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val appNavigator: AppNavigator,
    private val appAnalytics: AppAnalytics,
    private val tileAnalytics: TileAnalytics,
    private val bookListListeners: BookListListeners,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    startAppPerformanceTrace: StartAppPerformanceTrace
) : BlockWithArtListViewModel<SwitchableArtSliderLoadedState>(
    togglePostponedStatusForArtSliderItemScenario, subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider, getRecommendationsModelVersionUseCase, startAppPerformanceTrace
) {

    /**
     * A fresh instance is assigned on each tab click so the new tab's slider starts scrolled to
     * the beginning; the UI has to read this property again after a click rather than keep the old
     * object.
     */
    var lazyListState = LazyListState()
        private set

    init {
        // With no tabs there is nothing to load, so the block goes straight to the empty state;
        // with one tab the subList below is empty and only the first load runs.
        if (contentBlock.tabs.isNotEmpty()) {
            loadArtsForTab(contentBlock.tabs.first().id)
            // The first tab is shown right away, the others are loaded in the background
            contentBlock.tabs.subList(1, contentBlock.tabs.size).forEach { content ->
                viewModelScope.launch(
                    dispatcherProvider.io(),
                    block = SwitchableArtSliderViewHolderViewModelPreloadRemainingTabArtsClosure1x1(this, content)
                )
            }
        } else {
            uiState.update { EmptyDataBlock() }
        }
    }

    /**
     * Builds the click payload from the home tab and block names and titles, the tile's hub id,
     * the click origin and the filter value (the selected tab's title in openBook).
     */
    internal fun prepareVitrinaClickData(
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockSwitchableTabsSlider,
        hubId: Long?,
        type: HomepageType,
        selectedFilterValue: String?
    ): VitrinaClickData = VitrinaClickData(
        homeTab.name,
        homeTab.title,
        contentBlockSlider.name,
        contentBlockSlider.title,
        hubId,
        clickOrigin = type,
        filterValue = selectedFilterValue
    )

    fun findSelectedTab(): SwitchableArtSliderTabContent? {
        // Any state other than LoadedBlock, such as loading or error, gives null here, as does a
        // loaded state where no tab is flagged selected.
        val selectedBlock = uiState.value as? LoadedBlock<SwitchableArtSliderLoadedState>
        return selectedBlock?.content?.switchableArtSliderContent?.tabs?.firstOrNull { it.isSelected }
    }

    /**
     * Runs on the IO dispatcher and never sets a loading state itself, so the previous content
     * stays visible until the result arrives. An id not found in contentBlock.tabs ends the
     * coroutine and leaves uiState unchanged.
     */
    private fun loadArtsForTab(selectedTabId: Long) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val selectedTabContent = contentBlock.tabs
                .firstOrNull { it.id == selectedTabId } ?: return@launch
            when (val result = artListFoundationRepository.loadBooks(selectedTabContent.contentUrl)) {
                is Either.Left -> {
                    // A BooksRetrieveError is shown as an empty block; every other failure becomes
                    // an ErrorBlock wrapping a NoConnection failure, whatever its actual cause.
                    if (result.value is BooksRetrieveError) {
                        uiState.update { EmptyDataBlock() }
                    } else {
                        uiState.update {
                            ErrorBlock(CommonNetworkFailure.Foundation(
                                NetworkFailure.NoConnection(
                                    IllegalStateException("Could not load arts for slider")
                                )
                            ))
                        }
                    }
                }
                is Either.Right -> {
                    val arts = result.value
                    uiState.update {
                        // MutableStateFlow.update may run its lambda more than once when another
                        // update races with it, so this mapping can be repeated before the state
                        // is stored.
                        val artSliderArts = artSliderItemMapper.map(arts).toPersistentList()
                        // Mark only the requested tab as selected
                        val tabs = contentBlock.tabs.builder().apply {
                            // For tabs with ids 10, 20 and 30 and selectedTabId 20, the result
                            // flags only tab 20 as selected and 10 and 30 as not selected,
                            // whatever they held before.
                            replaceAll { tab -> tab.copy(isSelected = tab.id == selectedTabId) }
                        }.build()
                        LoadedBlock(
                            SwitchableArtSliderLoadedState(
                                SwitchableArtSliderContent(artSliderArts, tabs)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Tiles are matched by comparing their hubId with the update's bookId; only the isPostponed
     * flag of matching tiles changes. Non-loaded states and a loaded state with null content are
     * returned as they are.
     */
    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<SwitchableArtSliderLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<SwitchableArtSliderLoadedState> {
        return if (blockState is LoadedBlock<SwitchableArtSliderLoadedState>) {
            val content = blockState.content
            if (content != null) {
                val updatedArtSliderContent = content.switchableArtSliderContent.copy(
                    arts = content.switchableArtSliderContent.arts.builder().apply {
                        replaceAll { tile ->
                            if (tile.hubId == updateInfo.bookId) {
                                tile.copy(postponedState = tile.postponedState.copy(isPostponed = updateInfo.isPostponed))
                            } else {
                                tile
                            }
                        }
                    }.build()
                )
                LoadedBlock(SwitchableArtSliderLoadedState(updatedArtSliderContent))
            } else {
                blockState
            }
        } else {
            blockState
        }
    }

    fun onRetryCLick() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The currently selected tab is preferred and the first tab is the fallback. When the
            // block is showing an error, findSelectedTab returns null, so the retry loads the
            // first tab.
            val tabId = findSelectedTab()?.id ?: contentBlock.tabs.firstOrNull()?.id
            // The loading state is set before the reload is launched so the UI leaves the error or
            // empty view at once.
            uiState.update { LoadingBlock() }
            tabId?.let { loadArtsForTab(it) }
        }
    }

    /**
     * No loading state is set, so the old tab's tiles remain until the new load finishes. The
     * tab-click analytics is sent only when the id matches a tab in contentBlock.tabs.
     */
    fun onTabClick(tabId: Long, homeTab: HomeTab) {
        lazyListState = LazyListState()
        loadArtsForTab(tabId)
        contentBlock.tabs.firstOrNull { it.id == tabId }?.let { content ->
            viewModelScope.launch(
                dispatcherProvider.io(),
                block = SwitchableArtSliderViewHolderViewModelSendAnalyticsForTabClosure2x1(this, homeTab, content)
            )
        }
    }

    fun openBook(
        artSliderTileItem: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockSwitchableTabsSlider
    ) {
        // The filter value is read before launching, so analytics records the tab that was
        // selected at the moment of the click.
        val selectedFilterValue = findSelectedTab()?.title
        viewModelScope.launch(dispatcherProvider.io()) {
            val clickData = prepareVitrinaClickData(
                homeTab,
                contentBlockSlider,
                artSliderTileItem.hubId,
                artSliderTileItem.getTypeForAnalytics(),
                selectedFilterValue
            )
            homepageAnalytic.sendOpenArt(clickData, position)
        }
        // Navigation is called directly and does not wait for the analytics coroutine launched
        // above.
        bookListListeners.onBookClick(
            artSliderTileItem,
            contentBlockSlider.name,
            position
        )
    }

    fun openList(block: ContentBlockSwitchableTabsSlider, homeTab: HomeTab, titleClick: Boolean) {
        appAnalytics.trackTapFullList(block.title)
        tileAnalytics.setInternalSourceByString(block.name)
        // No dispatcher is given here, so this coroutine runs on viewModelScope's default
        // dispatcher rather than on the IO one.
        viewModelScope.launch(
            block = SwitchableArtSliderViewHolderViewModelOpenListClosure(titleClick, this, homeTab, block)
        )

        // Nothing opens while no tab is selected. Otherwise the faceted URL is used when present,
        // falling back to the tab's plain content URL.
        val selectedTab = findSelectedTab()
        selectedTab?.let {
            appNavigator.openFoundationList(
                (selectedTab.facetedContentUrl ?: selectedTab.contentUrl).toCommonArtsUrl(),
                block.title,
                block.name,
                ContentType.NONE
            )
        }
    }

    /**
     * The policy argument is not used. Only the selected tab is reloaded, and this returns as soon
     * as the load is launched, not when it completes.
     */
    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        findSelectedTab()?.let { loadArtsForTab(it.id) }
    }

    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        // Every tile receives the new safe-mode flag. Because copy is used, the other fields of
        // the LoadedBlock are kept, and non-loaded states pass through unchanged.
        uiState.update { currentState ->
            if (currentState is LoadedBlock<SwitchableArtSliderLoadedState>) {
                val updatedArts = currentState.content.switchableArtSliderContent.arts.builder().apply {
                    replaceAll { tile ->
                        tile.copy(isSafeModeUnspecifiedOrEnabled = isSafeModeUnspecifiedOrEnabled)
                    }
                }.build()
                currentState.copy(
                    content = SwitchableArtSliderLoadedState(
                        switchableArtSliderContent = currentState.content.switchableArtSliderContent.copy(
                            arts = updatedArts
                        )
                    )
                )
            } else {
                currentState
            }
        }
    }
}
