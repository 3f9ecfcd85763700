/*
 * Runs a homepage promo block that shows books in an art slider. It loads the block's arts on the
 * IO dispatcher and keeps them in uiState as a LoadedBlock of PromoBlockLoadedState. That state is
 * then patched in place when safe mode changes, when a book is downloaded or deleted, and when a
 * book's postponed status changes. Construction starts two coroutines and registers listeners with
 * AdultContentManager and LTBookDownloadManager, and onCleared removes both registrations. Click
 * handlers pass opens and read or listen actions on to navigation and send an open-art analytics
 * event alongside.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListPaginationFoundationRepository
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.PromoBlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Most block behaviour comes from BlockWithArtListViewModel; this class supplies the
 * promo-specific state mapping, the refresh source and the click routing.
 */
class PromoBlockArtSliderViewHolderViewModel constructor(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    internal val promoBooksListPaginationFoundationRepository: PromoBooksListPaginationFoundationRepository,
    internal val bookListListeners: BookListListeners,
    private val adultContentManager: AdultContentManager,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    startAppPerformanceTrace: StartAppPerformanceTrace,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    private val homepageDependencyProvider: HomepageDependencyProvider,
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase
) : BlockWithArtListViewModel<PromoBlockLoadedState>(
    togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace = startAppPerformanceTrace
), AdultContentManager.Delegate {

    // region LTBookDownloadManager.Delegate

    private val downloadDelegate = object : LTBookDownloadManager.Delegate {
        // Download completion, book deletion and fragment deletion all lead to the same remap
        // keyed by bookId, so the slider's items are rebuilt whenever a book's local files change.
        override fun onDownloadCompleted(bookId: Long) {
            remapArtsForDownloadedBook(bookId)
        }

        // The notify flag is not used; the remap runs for every deletion.
        override fun onBookDeleted(bookId: Long, notify: Boolean) {
            remapArtsForDownloadedBook(bookId)
        }

        override fun onFragmentDeleted(bookId: Long) {
            remapArtsForDownloadedBook(bookId)
        }
    }

    // endregion

    init {
        // The closure receives this view model, so it can reach the repository, mapper and uiState
        // declared above; it runs on the IO dispatcher for the life of viewModelScope.
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PromoBlockArtSliderViewHolderViewModelSubscribeBookListClosure(this)
        )
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PromoBlockArtSliderViewHolderViewModelSubscribeStateClosure(this)
        )
        // Both registrations hold a reference to this instance, so onCleared must undo them.
        // LTBookDownloadManager is called on the type itself, so its delegate list outlives this
        // view model.
        adultContentManager.addDelegate(this)
        LTBookDownloadManager.addDelegate(downloadDelegate)
    }

    // region AdultContentManager.Delegate

    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        // Optimistic update loop: read the state, build a new one, and retry if another writer
        // replaced uiState in between. States other than LoadedBlock pass through unchanged, so
        // compareAndSet succeeds on the first pass.
        do {
            val value = uiState.value
            // Every item gets the same isAdultContent value, the current safe-mode flag, and the
            // list is rebuilt as a persistent list.
            val newValue = (value as? LoadedBlock<PromoBlockLoadedState>)?.let {
                LoadedBlock(
                    content = PromoBlockLoadedState(
                        promoArtList = it.content.promoArtList.map { book ->
                            book.copy(isAdultContent = isSafeModeUnspecifiedOrEnabled)
                        }.toPersistentList()
                    )
                )
            } ?: value
        } while (!uiState.compareAndSet(value, newValue))
    }

    // endregion

    internal fun remapArtsForDownloadedBook(bookId: Long) {
        // No dispatcher is given, so the closure runs on viewModelScope's default dispatcher, the
        // main one, whichever thread the download callback came from.
        viewModelScope.launch(
            block = PromoBlockArtSliderViewHolderViewModelRemapArtsForDownloadedBookClosure(this, bookId)
        )
    }

    // Packs the tab, block and art identity with the click origin into the payload that
    // sendOpenArt expects; artId may be null.
    internal fun prepareVitrinaClickData(
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockPromoBlockSlider,
        artId: Long?,
        type: HomepageType
    ): VitrinaClickData = VitrinaClickData(
        name = homeTab.name,
        title = homeTab.title,
        blockName = contentBlockSlider.name,
        blockTitle = contentBlockSlider.title,
        id = artId,
        clickOrigin = type
    )

    fun loadArts(currentBlock: ContentBlockPromoBlockSlider) {
        // Loading happens at most once per state. If the block is already loaded, or is known to
        // be empty, rebinding the holder returns here without fetching again.
        val value = uiState.value
        if (value is LoadedBlock<*> ||
            value is EmptyDataBlock
        ) {
            return
        }

        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PromoBlockArtSliderViewHolderViewModelLoadArtsClosure(currentBlock, this)
        )
    }

    // The policy argument is ignored; refreshing always goes through the promo pagination
    // repository.
    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        promoBooksListPaginationFoundationRepository.refreshBooks()
    }

    // If blockState is not a LoadedBlock, the result is still a LoadedBlock, with an empty art
    // list.
    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<PromoBlockLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ) = LoadedBlock(
        content = PromoBlockLoadedState(
            promoArtList = (blockState as? LoadedBlock<PromoBlockLoadedState>)
                ?.content?.promoArtList.orEmpty()
                .toMutableList()
                .apply {
                    // Only the first item whose hubId matches is replaced. Example: hubIds [10,
                    // 20, 30] with bookId 20 and isPostponed true gives a copy at index 1 with
                    // that flag set, while the other items stay the same objects. If no item
                    // matches, indexOfFirst returns -1, the step is skipped and the list is
                    // unchanged.
                    indexOfFirst { it.hubId == updateInfo.bookId }.takeIf { it != -1 }
                        ?.also { arrayIndex ->
                            val oldState = this[arrayIndex]
                            val newState = oldState.copy(
                                postponedState = oldState.postponedState.copy(
                                    isPostponed = updateInfo.isPostponed
                                )
                            )
                            this[arrayIndex] = newState
                        }
                }
                .toPersistentList()
        )
    )

    // Removes the two registrations made in init; without this, the delegates would keep calling
    // into a cleared view model.
    override fun onCleared() {
        super.onCleared()
        adultContentManager.removeDelegate(this)
        LTBookDownloadManager.removeDelegate(downloadDelegate)
    }

    fun openBook(
        artSliderTileItem: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockPromoBlockSlider
    ) {
        // Analytics is sent in its own IO coroutine, so the click handler below runs at once and
        // never waits for it.
        viewModelScope.launch(dispatcherProvider.io()) {
            prepareVitrinaClickData(
                homeTab,
                contentBlockSlider,
                artSliderTileItem.hubId,
                artSliderTileItem.getTypeForAnalytics()
            ).let { data -> homepageAnalytic.sendOpenArt(data = data, position = position) }
        }

        // The listener receives the block name as the list name and the tile's position in the
        // slider.
        bookListListeners.onBookClick(
            artSliderTileItem = artSliderTileItem,
            listName = contentBlockSlider.name,
            position = position
        )
    }

    fun readOrListenBookClick(
        bookInfo: ArtSliderTileItem,
        sliderReadButtonType: SliderReadButtonType,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockPromoBlockSlider
    ) {
        // ListenFragment differs from Listen only in forTrial being true. Read and ReadFragment
        // make the same openBookInReader call, and both DownloadAndRead variants make the same
        // launcher call. None does nothing here.
        when (sliderReadButtonType) {
            SliderReadButtonType.None -> {
                // no op
            }

            is SliderReadButtonType.Listen -> {
                homepageDependencyProvider.playBook(
                    bookId = bookInfo.hubId,
                    forTrial = false,
                    sourceInternal = SourceInternal.HomePage
                )
            }

            is SliderReadButtonType.ListenFragment -> {
                homepageDependencyProvider.playBook(
                    bookId = bookInfo.hubId,
                    forTrial = true,
                    sourceInternal = SourceInternal.HomePage
                )
            }

            is SliderReadButtonType.Read -> {
                homepageDependencyProvider.openBookInReader(
                    bookId = bookInfo.hubId,
                    sourceInternal = SourceInternal.HomePage
                )
            }

            is SliderReadButtonType.ReadFragment -> {
                homepageDependencyProvider.openBookInReader(
                    bookId = bookInfo.hubId,
                    sourceInternal = SourceInternal.HomePage
                )
            }

            is SliderReadButtonType.DownloadAndRead -> {
                // This passes only the hubId and source, so the launcher is not told whether a
                // fragment was requested.
                loadSyncedBookLauncher.launch(bookInfo.hubId, SourceInternal.HomePage)
            }

            is SliderReadButtonType.DownloadAndReadFragment -> {
                loadSyncedBookLauncher.launch(bookInfo.hubId, SourceInternal.HomePage)
            }
        }

        // This event is sent for every button type, None included, after the navigation call above
        // has been made.
        viewModelScope.launch(dispatcherProvider.io()) {
            prepareVitrinaClickData(
                homeTab,
                contentBlockSlider,
                bookInfo.hubId,
                bookInfo.getTypeForAnalytics()
            ).let { data -> homepageAnalytic.sendOpenArt(data = data, position = position) }
        }
    }

    companion object
}
