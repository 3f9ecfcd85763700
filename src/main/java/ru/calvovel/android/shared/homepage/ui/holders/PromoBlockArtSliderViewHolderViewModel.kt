/*
 * Backs one promo slider block on the home page: it holds the block's uiState, loads the tiles
 * once, and rewrites single tiles when a book's download state, postponed flag or the safe-mode
 * setting changes. Construction starts two IO coroutines, one subscribing to the book list and one
 * to state, and registers this object with the adult-content manager and the shared download
 * manager; onCleared unregisters both. Tile edits build a new persistent list and wrap it in a
 * fresh LoadedBlock. Click handlers start the chosen reader, player or download action and send
 * the open-art analytics event on the IO dispatcher.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.bookinfo.domain.model.SliderReadButtonType
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListPaginationFoundationRepository
import ru.calvovel.android.performance.interaction.api.StartAppPerformanceTrace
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
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * The postponed-status scenario and use case are handed only to BlockWithArtListViewModel; this
 * class uses them through its mapStateForBookPostponedStatusUpdate override.
 */
@StabilityInferred(parameters = 0)
class PromoBlockArtSliderViewHolderViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    val sliderDependencyProvider: SliderDependencyProvider,
    internal val bookListListeners: BookListListeners,
    private val artListPaginationFoundationRepository: PromoBooksListPaginationFoundationRepository,
    private val homepageAnalytic: HomepageAnalytic,
    private val adultContentManager: AdultContentManager,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    internal val startAppPerformanceTrace: StartAppPerformanceTrace,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    private val homepageDependencyProvider: HomepageDependencyProvider,
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher
) : BlockWithArtListViewModel(
    togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase
), AdultContentManager.Delegate {

    /**
     * All three download callbacks lead to the same remap by hubId, so a deleted book, a finished
     * download and a deleted fragment each rebuild that tile from its bookInfo.
     */
    private val downloadDelegate = object : LTBookDownloadManager.Delegate {
        override fun onBookDeleted(hubId: Long, toCart: Boolean) {
            remapArtsForDownloadedBook(hubId)
        }

        override fun onDownloadCompleted(hubId: Long) {
            remapArtsForDownloadedBook(hubId)
        }

        override fun onFragmentDeleted(hubId: Long) {
            remapArtsForDownloadedBook(hubId)
        }

    }

    /**
     * Both closures receive this view model and run on the IO dispatcher; the delegate
     * registrations here are matched by the removals in onCleared.
     */
    init {
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PromoBlockArtSliderViewHolderViewModelSubscribeBookListClosure(this)
        )
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PromoBlockArtSliderViewHolderViewModelSubscribeStateClosure(this)
        )
        adultContentManager.addDelegate(this)
        LTBookDownloadManager.addDelegate(downloadDelegate)
    }

    /**
     * artId may be null and is passed through unchanged; tab and block each contribute both their
     * name and their title.
     */
    internal fun prepareVitrinaClickData(
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockPromoBlockSlider,
        artId: Long?,
        artType: HomepageType
    ): VitrinaClickData = VitrinaClickData(
        homeTab.name,
        homeTab.title,
        contentBlockSlider.name,
        contentBlockSlider.title,
        artId,
        clickOrigin = artType,
    )

    // Re-maps the tile of a book whose downloaded state changed
    internal fun remapArtsForDownloadedBook(hubId: Long) {
        // Only a LoadedBlock is edited, so a download event that arrives before the tiles load
        // changes nothing. Example: tiles [hubId 5, hubId 7] with hubId 7 replace index 1 with
        // artSliderItemMapper.map on that tile's bookInfo.
        uiState.update { oldState ->
            if (oldState is LoadedBlock<*>) {
                val oldBooksItems =
                    (oldState.content as PersistentList<ArtSliderTileItem>).builder()
                // indexOfFirst returns only the first match, so only one tile is remapped even if
                // the same hubId appears twice.
                val itemIndex = oldBooksItems.indexOfFirst { oldItem -> oldItem.bookInfo.hubId == hubId }
                if (itemIndex != -1) {
                    val oldBook = oldBooksItems[itemIndex].bookInfo
                    oldBooksItems[itemIndex] = artSliderItemMapper.map(oldBook)
                }
                // A fresh LoadedBlock is emitted even when no tile matched, with the same items.
                LoadedBlock(oldBooksItems.build())
            } else {
                oldState
            }
        }
    }

    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState {
        // Any state that is not a LoadedBlock becomes an empty list, so this method always returns
        // a LoadedBlock, even for a block that had not loaded yet.
        val oldBooksItems = (blockState as? LoadedBlock<*>)?.content as PersistentList<ArtSliderTileItem>?
            ?: persistentListOf()

        val mutableBooksList = oldBooksItems.builder()
        val booksIndex = mutableBooksList.indexOfFirst { it.bookInfo.hubId == updateInfo.bookId }
        // Example: update for bookId 7 with isPostponed true copies that tile's postponedState
        // with true as its first property; other tiles keep their objects.
        if (booksIndex != -1) {
            mutableBooksList[booksIndex] = mutableBooksList[booksIndex].copy(
                postponedState = mutableBooksList[booksIndex].postponedState.copy(updateInfo.isPostponed)
            )
        }
        return LoadedBlock(mutableBooksList.build())
    }

    fun loadArts(currentBlock: ContentBlockPromoBlockSlider) {
        val value = uiState.value
        // This guard keeps repeated binds from reloading; any other block state starts a new load
        // through the closure.
        if (value is LoadedBlock<*> || value is EmptyDataBlock) return
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = PromoBlockArtSliderViewHolderViewModelLoadArtsClosure(currentBlock, this)
        )
    }

    /**
     * Removes the delegates added in init, so callbacks stop reaching this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        adultContentManager.removeDelegate(this)
        LTBookDownloadManager.removeDelegate(downloadDelegate)
    }

    /**
     * The analytics send runs in its own coroutine, while onBookClick runs right away on the
     * calling thread, so navigation does not wait for analytics.
     */
    fun openBook(
        bookInfo: BookInfoDomain,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockPromoBlockSlider
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val vitrinaClickData = prepareVitrinaClickData(
                homeTab,
                contentBlockSlider,
                bookInfo.hubId,
                bookInfo.getTypeForAnalytics()
            )
            homepageAnalytic.sendOpenArt(data = vitrinaClickData, position = position)
        }
        bookListListeners.onBookClick(contentBlockSlider.name, position, bookInfo)
    }

    fun readOrListenBookClick(
        bookInfo: BookInfoDomain,
        sliderReadButtonType: SliderReadButtonType,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockPromoBlockSlider
    ) {
        // Listen and ListenFragment differ only in isFragment. Both download types go through
        // loadSyncedBookLauncher, and both read types go through openBookInReader, always with
        // HomePage as the source.
        when (sliderReadButtonType) {
            is SliderReadButtonType.DownloadAndRead -> loadSyncedBookLauncher.launch(
                bookId = bookInfo.hubId,
                sourceInternal = SourceInternal.HomePage
            )
            is SliderReadButtonType.DownloadAndReadFragment -> loadSyncedBookLauncher.launch(
                bookId = bookInfo.hubId,
                sourceInternal = SourceInternal.HomePage
            )
            is SliderReadButtonType.Listen -> homepageDependencyProvider.playBook(
                bookId = bookInfo.hubId,
                isFragment = false,
                SourceInternal.HomePage
            )
            is SliderReadButtonType.ListenFragment -> homepageDependencyProvider.playBook(
                bookId = bookInfo.hubId,
                isFragment = true,
                SourceInternal.HomePage
            )
            is SliderReadButtonType.Read -> homepageDependencyProvider.openBookInReader(
                bookId = bookInfo.hubId,
                SourceInternal.HomePage
            )
            is SliderReadButtonType.ReadFragment -> homepageDependencyProvider.openBookInReader(
                bookId = bookInfo.hubId,
                SourceInternal.HomePage
            )

            // None starts no action, but the analytics event below is still sent.
            SliderReadButtonType.None -> Unit
        }

        // The same open-art event as openBook is sent, with the same position, whichever button
        // type was pressed.
        viewModelScope.launch(dispatcherProvider.io()) {
            val vitrinaClickData = prepareVitrinaClickData(
                homeTab,
                contentBlockSlider,
                bookInfo.hubId,
                bookInfo.getTypeForAnalytics()
            )
            homepageAnalytic.sendOpenArt(data = vitrinaClickData, position = position)
        }
    }

    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        artListPaginationFoundationRepository.refreshBooks()
    }

    /**
     * Every tile gets isAdultContent set to the flag. Example: true turns three tiles with false
     * into three tiles with true. A state that is not loaded passes through unchanged.
     */
    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        uiState.update { oldState ->
            if (oldState is LoadedBlock<*>) {
                // Mapping the Iterable gives a plain list, which toPersistentList turns back into
                // the persistent type that remapArtsForDownloadedBook and
                // mapStateForBookPostponedStatusUpdate cast the content to.
                val oldBooksItem = (oldState.content as Iterable<ArtSliderTileItem>)
                val newItems = oldBooksItem.map { item ->
                    item.copy(isAdultContent = isSafeModeUnspecifiedOrEnabled)
                }
                LoadedBlock(newItems.toPersistentList())
            } else {
                oldState
            }
        }
    }

    companion object
}
