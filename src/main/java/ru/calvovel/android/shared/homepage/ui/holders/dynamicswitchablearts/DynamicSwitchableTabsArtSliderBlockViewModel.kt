/*
 * Drives one homepage block that shows a slider of art tiles with switchable tabs, turning
 * repository results into a BlockState held in uiState. Loading starts in init; each tab switch or
 * refresh goes through loadArtsForTab, which cancels the previous tab request and writes either a
 * LoadedBlock or an empty or error state. Changes to postponed status and safe mode rewrite the
 * arts list in place and leave any state other than LoadedBlock as it is. Click handlers send
 * analytics in their own coroutines and navigate without waiting for them.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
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
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.DynamicSliderTabDomain
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.GetDynamicSliderTabUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.DynamicTabsSwitchableArtSliderLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

class DynamicSwitchableTabsArtSliderBlockViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    internal val contentBlock: ContentBlockDynamicSwitchableTabsSlider,
    internal val artListFoundationRepository: ArtListFoundationRepository,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val appNavigator: AppNavigator,
    private val appAnalytics: AppAnalytics,
    private val tileAnalytics: TileAnalytics,
    private val bookListListeners: BookListListeners,
    internal val getDynamicSliderTabUseCase: GetDynamicSliderTabUseCase,
    startAppPerformanceTrace: StartAppPerformanceTrace,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
) : BlockWithArtListViewModel<DynamicTabsSwitchableArtSliderLoadedState>(
    togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace = startAppPerformanceTrace,
) {
    // Holds the latest per-tab load so a new tab click or refresh can cancel it; otherwise a slow
    // earlier response could overwrite the arts of the tab picked later.
    private var tabArtsJob: Job? = null
    // Scroll position of the slider kept across rebinds; only saveScrollPosition changes it, and
    // it starts at index 0 with offset 0.
    var savedIndex = 0
        private set
    var savedOffset = 0
        private set

    init {
        // Runs at construction, so the block begins loading as soon as the view model exists.
        onFirstLoad()
    }

    internal fun onFirstLoad() {
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = DynamicSwitchableTabsArtSliderBlockViewModelOnFirstLoadClosure(this)
        )
    }

    // Loads the arts of the given tabs in the background
    internal fun preloadRemainingTabArts(tabs: PersistentList<DynamicSliderTabUi>) {
        // An empty list launches no coroutine at all.
        if (tabs.isNotEmpty()) {
            viewModelScope.launch(
                dispatcherProvider.io(),
                block = DynamicSwitchableTabsArtSliderBlockViewModelPreloadRemainingTabArtsClosure(tabs, this)
            )
        }
    }

    // Builds the analytics payload for a tile click; openBook passes the title of the tab selected
    // at click time as selectedFilterValue.
    internal fun prepareVitrinaClickData(
        tab: HomeTab,
        slider: ContentBlockDynamicSwitchableTabsSlider,
        artId: Long?,
        type: HomepageType,
        selectedFilterValue: String?
    ) = VitrinaClickData(
        name = tab.name,
        title = tab.title,
        blockName = slider.name,
        blockTitle = slider.title,
        id = artId,
        clickOrigin = type,
        filterValue = selectedFilterValue,
    )

    internal fun DynamicSliderTabDomain.toUi() = DynamicSliderTabUi(
        id,
        title,
        name,
        contentUrl,
        facetedContentUrl,
        false
    )

    // Replaces the whole block state with a LoadedBlock, whatever state came before, so it also
    // moves the block out of loading, empty or error.
    internal fun updateState(
        arts: List<BookInfoDomain>,
        tabs: PersistentList<DynamicSliderTabUi>,
        selectedTabId: Long
    ) {
        uiState.update {
            // Mapping runs inside the update lambda, and MutableStateFlow.update reruns that
            // lambda if another writer changes the state first, so the mapper may run more than
            // once for one call.
            val mappedArts = artSliderItemMapper.map(arts).toPersistentList()
            // Each tab is replaced with the result of TabSelectionUpdater for selectedTabId;
            // mutate works on a copy, so the caller's persistent list stays unchanged.
            val mapedTabs = tabs.mutate {
                it.replaceAll(TabSelectionUpdater(selectedTabId))
            }
            LoadedBlock(
                content = DynamicTabsSwitchableArtSliderLoadedState(
                    switchableArtSliderContent = DynamicTabsSwitchableArtSliderData(
                        arts = mappedArts,
                        tabs = mapedTabs,
                    )
                )
            )
        }
    }

    // Returns null both when the block is not loaded and when no tab has isSelected set.
    private fun getSelectedTab(): DynamicSliderTabUi? = (uiState.value as? LoadedBlock)?.let {
        it.content.switchableArtSliderContent.tabs.firstOrNull {
            it.isSelected
        }
    }
    // Falls back to an empty list when the block is not loaded, so callers never get null.
    private fun getTabs() = (uiState.value as? LoadedBlock)?.content?.switchableArtSliderContent?.tabs
        ?: persistentListOf()

    // When tabs is null, the tabs are read from the current state only after the load finishes; if
    // the block is not loaded by then, getTabs yields an empty list and the loaded block has no
    // tabs.
    internal fun loadArtsForTab(
        tab: DynamicSliderTabUi,
        tabs: PersistentList<DynamicSliderTabUi>?
    ) {
        tabArtsJob?.cancel()
        tabArtsJob = viewModelScope.launch(dispatcherProvider.io()) {
            // Runs on the io dispatcher; the repository result is an Either with a failure on the
            // left and the list of books on the right.
            val artsState = artListFoundationRepository.loadBooks(tab.contentUrl)
            when (artsState) {
                is Either.Left -> {
                    when (artsState.value) {
                        is BooksRetrieveError -> uiState.update {
                            EmptyDataBlock()
                        }
                        else -> uiState.update {
                            // Any other failure is reported as a no-connection failure that wraps
                            // a fixed IllegalStateException, whatever the actual cause was.
                            ErrorBlock(
                                networkFailure = CommonNetworkFailure.Foundation(
                                    NetworkFailure.NoConnection(
                                        exception = IllegalStateException("Could not load arts for slider")
                                    )
                                )
                            )
                        }
                    }
                }
                is Either.Right -> {
                    updateState(artsState.value, tabs ?: getTabs(), tab.id)
                }
            }
        }
    }

    // Called with the current block state when a book's postponed status changes; any state other
    // than LoadedBlock, or a loaded one without content, is returned unchanged.
    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<DynamicTabsSwitchableArtSliderLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo,
    ): BlockState<DynamicTabsSwitchableArtSliderLoadedState> = (blockState as? LoadedBlock)?.content?.switchableArtSliderContent?.let {
        // Only the arts are rewritten, each through PostponedStateUpdater; tabs and their
        // selection are carried over by copy.
        val newArts = it.arts.mutate { list ->
            list.replaceAll(PostponedStateUpdater(updateInfo))
        }
        LoadedBlock(
            content = DynamicTabsSwitchableArtSliderLoadedState(
                switchableArtSliderContent = it.copy(
                    arts = newArts
                )
            )
        )
    } ?: blockState

    // Applies the safe-mode flag to every art tile through ArtTileFlagSetter; loading, empty and
    // error states are left alone.
    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        uiState.update { state: BlockState<DynamicTabsSwitchableArtSliderLoadedState> ->
            if (state is LoadedBlock) {
                val newArts = state.content.switchableArtSliderContent.arts.mutate { list ->
                    list.replaceAll(ArtTileFlagSetter(flag = isSafeModeUnspecifiedOrEnabled))
                }
                state.copy(
                    content = DynamicTabsSwitchableArtSliderLoadedState(
                        switchableArtSliderContent = state.content.switchableArtSliderContent.copy(
                            arts = newArts
                        )
                    )
                )
            } else {
                state
            }
        }
    }

    // The saveBookPolicy argument is not used. With no selected tab nothing is reloaded, and the
    // call returns once the load is launched rather than when it finishes.
    override suspend fun refreshBooks(saveBookPolicy: SaveBookPolicy) {
        getSelectedTab()?.let {
            loadArtsForTab(it, null)
        }
    }

    fun onRetryClick() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The loading state is set before the reload starts, so the block shows progress at
            // once.
            uiState.update {
                LoadingBlock()
            }
            if (getSelectedTab() == null) onFirstLoad()
            else {
                refreshBooks(SaveBookPolicy.Default)
            }
        }
    }

    // An id that matches no current tab does nothing: no load and no analytics.
    fun onTabClick(tabId: Long, homeTab: HomeTab) {
        getTabs().firstOrNull { it.id == tabId }?.let {
            loadArtsForTab(it, null)
            // The tab is looked up again after the load is launched, and the analytics closure
            // receives that instance together with homeTab.
            getTabs().firstOrNull { it.id == tabId }?.let {
                viewModelScope.launch(
                    dispatcherProvider.io(),
                    block = DynamicSwitchableTabsArtSliderBlockViewModelSendAnalyticsForTabClosure2x1(this, homeTab, it)
                )
            }
        }
    }

    fun openBook(
        artSliderTileItem: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockDynamicSwitchableTabsSlider
    ) {
        // The title is read before the coroutine starts, so the analytics record the tab that was
        // selected at click time even if the selection changes while the event is sent.
        val title = getSelectedTab()?.title
        viewModelScope.launch(dispatcherProvider.io()) {
            val data = prepareVitrinaClickData(
                homeTab,
                contentBlockSlider,
                artSliderTileItem.hubId,
                artSliderTileItem.getTypeForAnalytics(),
                title,
            )

            homepageAnalytic.sendOpenArt(data, position)
        }
        // Navigation happens right away on the caller's thread and does not wait for the analytics
        // coroutine.
        bookListListeners.onBookClick(
            artSliderTileItem = artSliderTileItem,
            listName = contentBlockSlider.name,
            position = position
        )
    }

    fun openList(homeTab: HomeTab) {
        appAnalytics.trackTapFullList(contentBlock.title)
        tileAnalytics.setInternalSourceByString(contentBlock.name)
        // No dispatcher is given, so this runs on viewModelScope's default main dispatcher; the
        // event is sent even when no tab is selected and nothing is opened.
        viewModelScope.launch {
            val clickData = VitrinaClickData(
                name = homeTab.name,
                title = homeTab.title,
                blockName = contentBlock.name,
                blockTitle = contentBlock.title,
                id = null,
                clickOrigin = HomepageType.SLIDER_BUTTON,
                filterValue = null
            )
            homepageAnalytic.sendOpenList(clickData,)
        }
        // The faceted URL takes priority, and contentUrl is used only when it is null. Without a
        // selected tab, for example before the first load completes, no list is opened.
        getSelectedTab()?.let { selectedTab ->
            appNavigator.openFoundationList(
                url = (selectedTab.facetedContentUrl ?: selectedTab.contentUrl).toCommonArtsUrl(),
                title = selectedTab.title,
                listName = selectedTab.name,
                contentType = ContentType.NONE
            )
        }
    }

    // Stores the slider's first visible item index and its pixel offset so the list can be
    // restored to the same position after the view is recreated.
    fun saveScrollPosition(index: Int, offset: Int) {
        savedIndex = index
        savedOffset = offset
    }
}
