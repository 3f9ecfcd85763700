/*
 * Drives one homepage slider block of art tiles. It loads the tiles through a paginated
 * repository, keeps them in the inherited uiState, and rewrites the loaded list when safe mode or
 * a book's postponed status changes. Construction starts two IO coroutines and registers the view
 * model as an AdultContentManager delegate, and onCleared removes that registration. Tile and
 * header clicks send analytics built by prepareVitrinaClickData, then hand navigation to the book
 * listeners, the tab use case or the navigator. Both state mappers here change only a LoadedBlock
 * and pass any other state through unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.mutate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

class ArtSliderHolderViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    internal val artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    private val appAnalytics: AppAnalytics,
    private val appNavigator: AppNavigator,
    private val openTabUseCase: OpenTabUseCase,
    internal val bookListListeners: BookListListeners,
    private val tileAnalytics: TileAnalytics,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    private val adultContentManager: AdultContentManager,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    startAppPerformanceTrace: StartAppPerformanceTrace,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
) : BlockWithArtListViewModel<BlockLoadedState.ArtSliderLoadedState>(
    togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace = startAppPerformanceTrace
), AdultContentManager.Delegate {

    // Called through AdultContentManager.Delegate once init has registered this view model. Every
    // tile of a loaded list is passed through ArtSliderTileFlagOperator with the new flag.
    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        // MutableStateFlow.update swaps the value atomically and may rerun this lambda if another
        // writer changes uiState meanwhile, so the lambda must stay free of side effects.
        uiState.update { currentBlockState ->
            if (currentBlockState is LoadedBlock<BlockLoadedState.ArtSliderLoadedState>) {
                val prevArtList = currentBlockState.content.artList
                val newArtList =
                    prevArtList.mutate {
                        it.replaceAll(ArtSliderTileFlagOperator(isSafeModeUnspecifiedOrEnabled))
                    }
                LoadedBlock(
                    BlockLoadedState.ArtSliderLoadedState(newArtList)
                )
            } else {
                currentBlockState
            }
        }
    }


    // The repository is always refreshed with SaveBookPolicy.Default, whatever policy the caller
    // passes in.
    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        artListPaginationFoundationRepository.refreshBooks(SaveBookPolicy.Default)
    }

    // Both subscriptions run in viewModelScope on the IO dispatcher and are cancelled with it.
    // They are started before the delegate is registered.
    init {
        viewModelScope.launch(dispatcherProvider.io(), block = ArtSliderHolderViewModelSubscribeBookListClosure(this))
        viewModelScope.launch(dispatcherProvider.io(), block = ArtSliderHolderViewModelSubscribeStateClosure(this))
        adultContentManager.addDelegate(this)
    }

    internal suspend fun prepareVitrinaClickData(
        tab: HomeTab,
        slider: ContentBlockSlider,
        hubId: Long?,
        type: HomepageType,
    ): VitrinaClickData {
        // A null model version leaves modelTag and modelName null in the click data.
        val modelVersion = getRecommendationsModelVersionUseCase(slider.contentUrl)
        return VitrinaClickData(
            name = tab.name,
            title = tab.title,
            blockName = slider.name,
            blockTitle = slider.title,
            id = hubId,
            modelTag = modelVersion?.modelVersionTag,
            modelName = modelVersion?.modelVersionName,
            clickOrigin = type
        )
    }

    fun loadArts(currentBlock: ContentBlockSlider) {
        val state = uiState.value
        // A block already loaded or known to be empty is not fetched again, so rebinding the
        // holder costs nothing. Any other state starts a load.
        if (state is LoadedBlock<*> || state is EmptyDataBlock) return
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = ArtSliderHolderViewModelLoadArtsClosure(currentBlock, this)
        )
    }

    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<BlockLoadedState.ArtSliderLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<BlockLoadedState.ArtSliderLoadedState> {
        // Only a loaded list can hold the tile; other states are returned as they are.
        if (blockState !is LoadedBlock<BlockLoadedState.ArtSliderLoadedState>) return blockState
        val artListBuilder = blockState.content.artList.builder()
        // Only the first tile whose hubId equals the book id is changed. For example, bookId 42
        // matching index 3 rewrites item 3's isPostponed and leaves the rest alone. With no match,
        // an equal list is still wrapped in a new LoadedBlock.
        val index = artListBuilder.indexOfFirst { it.hubId == updateInfo.bookId }
        if (index != -1) {
            val modifiedItem = artListBuilder[index]
            artListBuilder[index] = modifiedItem.copy(
                postponedState = modifiedItem.postponedState.copy(isPostponed = updateInfo.isPostponed)
            )
        }
        return LoadedBlock(
            BlockLoadedState.ArtSliderLoadedState(artListBuilder.build())
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Balances addDelegate in init, so the manager no longer calls this view model after it is
        // cleared.
        adultContentManager.removeDelegate(this)
    }

    fun openBook(
        artSliderTileItem: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockSlider
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            homepageAnalytic.sendOpenArt(
                prepareVitrinaClickData(
                    tab = homeTab,
                    slider = contentBlockSlider,
                    hubId = artSliderTileItem.hubId,
                    type = artSliderTileItem.getTypeForAnalytics()
                ),
                position
            )
        }
        bookListListeners.onBookClick(
            artSliderTileItem = artSliderTileItem,
            listName = contentBlockSlider.name,
            position = position
        )
    }

    fun openList(block: ContentBlockSlider, homeTab: HomeTab, titleClick: Boolean) {
        val linkedTab = block.linkedTab
        appAnalytics.trackTapFullList(block.title)
        tileAnalytics.setInternalSourceByString(block.name)
        // This closure is launched on viewModelScope's default dispatcher and runs independently
        // of the navigation below.
        viewModelScope.launch(block = ArtSliderHolderViewModelOpenListClosure(titleClick, this, homeTab, block))
        // A block linked to a tab switches to that tab. Otherwise the full list screen opens for
        // the block's URL.
        if (linkedTab != null) {
            viewModelScope.launch { openTabUseCase(linkedTab) }
        } else {
            // The faceted URL is preferred over contentUrl when present, and a missing contentType
            // falls back to ContentType.NONE.
            appNavigator.openFoundationList(
                url = (block.facetedContentUrl ?: block.contentUrl).toCommonArtsUrl(),
                title = block.title,
                listName = block.name,
                contentType = block.contentType ?: ContentType.NONE
            )
        }
    }

    companion object
}
