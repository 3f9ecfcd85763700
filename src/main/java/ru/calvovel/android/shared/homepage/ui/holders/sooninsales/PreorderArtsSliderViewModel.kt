/*
 * Drives a homepage slider of preorder books by turning the pagination repository's book list and
 * load state into the inherited uiState, and by handling taps, preorder subscriptions and
 * postponed-status updates. Two collectors started in init are the only path from repository data
 * to a loaded or empty block. loadArts starts the fetch, and results come back through the book
 * collector rather than from the call itself. Per-item edits go through the private
 * PersistentList.update extension, which swaps in a changed copy of the item matched by hubId. The
 * view model registers itself with AdultContentManager in init and unregisters in onCleared.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.HttpFailure
import ru.calvovel.android.ralvifen.models.NoConnection
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.PreorderArtsLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.SubscribeToPreorderBookNotificationsScenario
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

public class PreorderArtsSliderViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    private val bookListListeners: BookListListeners,
    override val homepageAnalytic: HomepageAnalytic,
    private val subscribeToPreorderBookNotificationsScenario: SubscribeToPreorderBookNotificationsScenario,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    private val appAnalytics: AppAnalytics,
    private val appNavigator: AppNavigator,
    private val openTabUseCase: OpenTabUseCase,
    private val tileAnalytics: TileAnalytics,
    private val adultContentManager: AdultContentManager,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    startAppPerformanceTrace: StartAppPerformanceTrace
) : BlockWithArtListViewModel<PreorderArtsLoadedState>(
    togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace
) {
    /**
     * Kept as an internal property because the constructor parameter of the same name is not
     * declared as one.
     */
    internal val artListPaginationFoundationRepository: ArtListPaginationFoundationRepository = artListPaginationFoundationRepository

    /**
     * Held by the view model rather than remembered in composition, so the slider's scroll
     * position lasts as long as the view model does.
     */
    val lazyListState: LazyListState = LazyListState()

    /**
     * Both collectors are launched before loadArts can run, so a load started later always has a
     * subscriber for its books and state.
     */
    init {
        subscribeBookList()
        subscribeState()
        adultContentManager.addDelegate(this)
    }

    private fun subscribeBookList() {
        viewModelScope.launch(dispatcherProvider.io()) {
            artListPaginationFoundationRepository.books.collect { books ->
                // null: not loaded yet, the block stays in its loading state.
                if (books == null) return@collect
                // Each emission replaces the whole state. For example, 0 books gives
                // EmptyDataBlock and 3 books gives a LoadedBlock with 3 freshly mapped items,
                // dropping any subscribe-button or postponed edits made to the previous list.
                val artList = books.map { artSliderItemMapper.map(it) }.toPersistentList()
                uiState.update {
                    if (artList.isEmpty()) EmptyDataBlock() else LoadedBlock(PreorderArtsLoadedState(artList))
                }
            }
        }
    }

    private fun subscribeState() {
        viewModelScope.launch(dispatcherProvider.io()) {
            artListPaginationFoundationRepository.state.collect {
                // HttpFailure is matched by type and NoConnection by equality. Every other state
                // is ignored, so leaving EmptyDataBlock after an error depends on a later non-null
                // books emission.
                if (it is HttpFailure || it == NoConnection) {
                    uiState.update { EmptyDataBlock() }
                }
            }
        }
    }

    /**
     * Copies every item of a loaded block with isAdultContent set to the given flag. A LoadedBlock
     * whose content is null, and every other state, is returned as it was.
     */
    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        uiState.update {
            when (it) {
                is LoadedBlock -> it.content?.let { content ->
                    LoadedBlock(
                        PreorderArtsLoadedState(
                            content.preorderArtList.map { artSliderTileItem ->
                                artSliderTileItem.copy(isAdultContent = isSafeModeUnspecifiedOrEnabled)
                            }.toPersistentList()
                        )
                    )
                } ?: it

                else -> it
            }
        }
    }

    fun loadArts(currentBlock: ContentBlockSoonInSalesArtSlider) {
        // The load runs only while the block is neither loaded nor empty. After the book or state
        // collector has set either of those, later calls do nothing, including after an error.
        if ((uiState.value !is LoadedBlock<*>) && (uiState.value !is EmptyDataBlock<*>)) {
            viewModelScope.launch(dispatcherProvider.io()) {
                // LoadingBlock is set before the request so the UI shows loading. The outcome
                // reaches uiState only through subscribeBookList and subscribeState.
                uiState.update { LoadingBlock() }
                artListPaginationFoundationRepository.load(
                    url = currentBlock.contentUrl,
                    cachePolicy = CachePolicy.CACHE,
                    saveBookPolicy = SaveBookPolicy.Default
                )
            }
        }
    }

    /**
     * Always yields a LoadedBlock, and a state that was not loaded becomes an empty list. For
     * example, updateInfo with bookId 42 and isPostponed true flips postponedState.isPostponed on
     * the item whose hubId is 42. If no hubId matches, the list stays unchanged.
     */
    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<PreorderArtsLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<PreorderArtsLoadedState> = LoadedBlock(
        PreorderArtsLoadedState(
            if (blockState is LoadedBlock) {
                // A LoadedBlock with null content also ends up as an empty list here.
                blockState.content?.preorderArtList?.update(updateInfo.bookId) {
                    it.copy(postponedState = it.postponedState.copy(isPostponed = updateInfo.isPostponed))
                } ?: persistentListOf()
            } else {
                persistentListOf()
            }
        )
    )

    /**
     * Undoes the addDelegate call made in init so the manager no longer holds this view model.
     */
    override fun onCleared() {
        super.onCleared()
        adultContentManager.removeDelegate(this)
    }

    fun openBook(
        artSliderTileItem: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockSoonInSalesArtSlider
    ) {
        // Analytics are sent in a background coroutine, while the click is forwarded right away on
        // the calling thread without waiting for them.
        viewModelScope.launch(dispatcherProvider.io()) {
            val vitrinaClickData = prepareVitrinaClickData(
                tab = homeTab,
                slider = contentBlockSlider,
                artId = artSliderTileItem.hubId,
                homePageType = artSliderTileItem.getTypeForAnalytics()
            )
            homepageAnalytic.sendOpenArt(vitrinaClickData, position)
        }

        bookListListeners.onBookClick(artSliderTileItem, contentBlockSlider.name, position)
    }

    fun openList(
        block: ContentBlockSoonInSalesArtSlider,
        homeTab: HomeTab,
        titleClick: Boolean
    ) {
        // Analytics and the internal source are recorded before anything opens. The open-list
        // action runs in its own coroutine on viewModelScope's default dispatcher, and then either
        // the linked tab or a list screen is opened, never both.
        val connectedTab = block.linkedTab
        appAnalytics.trackTapFullList(block.title)
        tileAnalytics.setInternalSourceByString(block.name)
        viewModelScope.launch {
            PreorderArtsSliderOpenList(titleClick, this@PreorderArtsSliderViewModel, homeTab, block).run()
        }
        if (connectedTab != null) {
            viewModelScope.launch {
                openTabUseCase(connectedTab)
            }
        } else {
            // The faceted URL is preferred and contentUrl is the fallback. A missing contentType
            // is sent as ContentType.NONE.
            val urlData = block.facetedContentUrl?.toCommonArtsUrl()
                ?: block.contentUrl.toCommonArtsUrl()
            appNavigator.openFoundationList(
                url = urlData,
                title = block.title,
                listName = block.name,
                contentType = block.contentType ?: ContentType.NONE
            )
        }
    }

    // Always refreshes with the default save policy.
    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        artListPaginationFoundationRepository.refreshBooks(SaveBookPolicy.Default)
    }

    /**
     * artId may be null and is passed through as is. The tab and slider names and titles fill the
     * remaining fields in constructor order.
     */
    private fun prepareVitrinaClickData(
        tab: HomeTab,
        slider: ContentBlockSoonInSalesArtSlider,
        artId: Long?,
        homePageType: HomepageType
    ): VitrinaClickData = VitrinaClickData(
        tab.name,
        tab.title,
        slider.name,
        slider.title,
        artId,
        clickOrigin = homePageType
    )

    /**
     * Marks the item's button as Loading, then runs the subscription scenario. On Either.Left the
     * button is reset to NotSubscribed, and on Either.Right this method leaves the button state
     * untouched.
     */
    fun togglePreorderSubscription(item: ArtSliderTileItem, contentUrl: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            setBooksSubscribeButtonState(item.hubId, TransparentSubscribeButtonState.Loading)
            // The use case result may be null, in which case both model version fields are passed
            // as null.
            with(getRecommendationsModelVersionUseCase(contentUrl)) {
                val result = subscribeToPreorderBookNotificationsScenario(
                    artSliderTileItem = item,
                    sourceInternal = SourceInternal.HomePage,
                    responseModelTag = this?.modelVersionTag,
                    responseModelName = this?.modelVersionName
                )
                when (result) {
                    is Either.Left -> setBooksSubscribeButtonState(
                        item.hubId,
                        TransparentSubscribeButtonState.NotSubscribed
                    )

                    is Either.Right -> Unit
                }
            }
        }
    }

    private fun setBooksSubscribeButtonState(
        hubId: Long,
        state: TransparentSubscribeButtonState
    ) {
        uiState.update {
            // For example, hubId 7 with state Loading sets isSubscribedToNotifications to Loading
            // on the item whose hubId is 7. A state that is not loaded is replaced by a
            // LoadedBlock with an empty list.
            val newArtList = (it as? LoadedBlock)?.content?.preorderArtList?.update(hubId) {
                it.copy(isSubscribedToNotifications = state)
            } ?: persistentListOf()
            LoadedBlock(PreorderArtsLoadedState(newArtList))
        }
    }
}

// Replaces the first item with the given hub id by the result of updateBlock.
private inline fun PersistentList<ArtSliderTileItem>.update(
    hubId: Long,
    updateBlock: (ArtSliderTileItem) -> ArtSliderTileItem
): PersistentList<ArtSliderTileItem> {
    // mutate applies the change to a builder and returns the resulting list, leaving the receiver
    // as it was. Later items with the same hubId are left as they are.
    return mutate {
        val index = it.indexOfFirst { element -> element.hubId == hubId }
        // indexOfFirst returns -1 when no item has the hubId, and then the list content is
        // unchanged.
        if (index != -1) {
            it[index] = updateBlock(it[index])
        }
    }
}
