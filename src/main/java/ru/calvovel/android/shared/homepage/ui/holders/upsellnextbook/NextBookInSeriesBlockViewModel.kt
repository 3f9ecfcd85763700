/*
 * Shows one homepage block that suggests the next book of a series. It loads the book by its
 * content URL, resolves its DravaZo offer info and publishes a loading, empty or loaded BlockState
 * through the base class's uiState. firstLoad stores the block and tab and starts a cache-first
 * load only when no result is held yet. Purchase completion and library request changes that match
 * the shown book's hubId trigger a network reload. onMainActionClick picks a purchase, library,
 * playback or navigation call from the primary offer type, or opens the secondary offer list.
 * Delegates registered in init are removed in onCleared, tying their lifetime to the view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.getSubscriptionTariffIdFromOffer
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.dravazo.presentation.BookCardMainActionUiStateCreator
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookByUrlUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Constructor parameters without val are only passed to the base class or to the overriding
 * properties below. The rest are kept as properties because the handlers in this class call them
 * after construction.
 */
class NextBookInSeriesBlockViewModel(
    dispatcherProvider: CoroutineDispatcherProvider,
    homepageAnalytic: HomepageAnalytic,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    private val adultContentManager: AdultContentManager,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val homepageDependencyProvider: HomepageDependencyProvider,
    private val getDravaZoFullInfoScenario: GetDravaZoFullInfoScenario,
    private val dravaZoBookInfoImplCreator: DravaZoBookInfoImplCreator,
    private val getSingleBookByUrlUseCase: GetSingleBookByUrlUseCase,
    private val bookCardMainActionUiStateCreator: BookCardMainActionUiStateCreator,
    private val getSecondaryDravaZoListWithPreferredScenario: GetSecondaryDravaZoListWithPreferredScenario,
    private val sendInvalidDravaZoInfoUseCase: SendInvalidDravaZoInfoUseCase,
    internal val navigator: AppNavigator,
    private val isNeedToIgnoreSecondaryDravaZoListUseCase: IsNeedToIgnoreSecondaryDravaZoListUseCase,
    internal val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val libraryManager: LibraryManager,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val bookListListeners: BookListListeners,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    startAppPerformanceTrace: StartAppPerformanceTrace,
) : BlockWithArtListViewModel<BlockLoadedState.NextBookInSeriesLoadedState>(
    togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace = startAppPerformanceTrace,
) {

    // The base class declares these two as abstract. They are filled from the constructor
    // arguments of the same name so the base class can launch on the same dispatchers and send the
    // same analytics.
    override val dispatcherProvider: CoroutineDispatcherProvider = dispatcherProvider
    override val homepageAnalytic: HomepageAnalytic = homepageAnalytic

    // Both lateinit fields are set only by firstLoad. openBookCard reads both, and reload reads
    // contentBlockNextBookInSeries, so firstLoad must run before them or an
    // UninitializedPropertyAccessException is thrown.
    internal lateinit var contentBlockNextBookInSeries: ContentBlockNextBookInSeries
    internal lateinit var homeTab: HomeTab

    // Created with no replay and no buffer, so an event emitted while nobody collects is dropped,
    // and emit suspends until current collectors take it. Consumers get it read-only through
    // getEvents.
    internal val eventsFlow: MutableSharedFlow<NextBookInSeriesEvents> = MutableSharedFlow()

    // Only completion is handled; start and failure callbacks intentionally leave the block as it
    // is.
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
            // do nothing
        }

        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            // Acts only when the purchased item id equals the hubId of the shown book. For
            // example, buying item 42 while the block shows book 42 launches the closure on the IO
            // dispatcher, while buying 43 does nothing. With no loaded block, getCurrentBookInfo
            // returns null and the callback is a no-op.
            getCurrentBookInfo()?.apply {
                if (hubId == itemId) {
                    viewModelScope.launch(
                        dispatcherProvider.io(),
                        block = NextBookInSeriesBlockViewModelPurchaseNotifyDelegateOnPurchaseCompleteClosure1x1(
                            this@NextBookInSeriesBlockViewModel
                        )
                    )
                }
            }
        }

        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
            // do nothing
        }
    }

    // A request status change for any book goes to reload, which ignores it unless the id matches
    // the loaded book; error callbacks are ignored.
    private val libraryManagerDelegate = object : CoreLibraryManagerDelegate {
        override fun requestStatusDidChange(bookId: Long) {
            reload(bookId)
        }

        override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
            // do nothing
        }
    }

    // Each delegate added here is removed in onCleared, so the managers stop calling into this
    // view model once it is cleared.
    init {
        adultContentManager.addDelegate(this)
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
        libraryManager.addDelegate(libraryManagerDelegate)
    }

    // viewModelScope runs on the main dispatcher by default, so the closure starts there unless it
    // switches context itself; it is cancelled with the scope.
    internal fun handleTakeByBelverexOffer(text: String) {
        viewModelScope.launch(block = NextBookInSeriesBlockViewModelHandleTakeByBelverexOfferClosure(this, text))
    }

    // Builds analytics click data from the tab and block names and titles; bookId may be null, and
    // clickOrigin records which kind of element was clicked.
    internal fun prepareVitrinaClickData(
        tab: HomeTab,
        series: ContentBlockNextBookInSeries,
        bookId: Long?,
        type: HomepageType
    ): VitrinaClickData {
        return VitrinaClickData(
            name = tab.name,
            title = tab.title,
            blockName = series.name,
            blockTitle = series.title,
            id = bookId,
            clickOrigin = type
        )
    }

    // The state is set to LoadingBlock first so the UI shows progress while the book and offers
    // are fetched on the IO dispatcher. The returned Job lets firstLoad hand it to its caller.
    fun load(series: ContentBlockNextBookInSeries, policy: CachePolicy) = viewModelScope.launch(dispatcherProvider.io()) {
        uiState.update { LoadingBlock() }
        // A failed book lookup ends in EmptyDataBlock; there is no separate error state, so the UI
        // treats failure like an empty block.
        val newState = when (val bookResult = getSingleBookByUrlUseCase(series.contentUrl, policy)) {
            is Either.Left -> {
                // TODO Отдельный стейт для ошибки/ очередной пустой?
                EmptyDataBlock()
            }

            is Either.Right -> {
                val miniBookInfo = bookResult.value
                // The offer scenario takes a DravaZo book info built from the mini book info, not
                // the mini info itself.
                val dravaZoBookInfo = dravaZoBookInfoImplCreator.create(miniBookInfo)

                // The offer lookup uses READER_UPSALE as its source and CacheWithIncompleteData as
                // the data origin. On a Left result, rightOrNull gives null and the coroutine
                // returns early after setting EmptyDataBlock, so the update at the end is skipped.
                val offerInfo = getDravaZoFullInfoScenario(
                    dravaZoBookInfo,
                    GetDravaZoFullInfoScenario.Source.READER_UPSALE,
                    BookDataOrigin.CacheWithIncompleteData
                ).rightOrNull() ?: run {
                    // TODO Отдельный стейт для ошибки/ очередной пустой?
                    return@launch uiState.update { EmptyDataBlock() }
                }

                // The button state depends on both the book and its offer info, while the tile is
                // mapped from the book alone.
                val buttonUiState = bookCardMainActionUiStateCreator.create(miniBookInfo, offerInfo)
                val sliderTileItem = artSliderItemMapper.map(miniBookInfo)

                LoadedBlock(
                    BlockLoadedState.NextBookInSeriesLoadedState(
                        artSliderTileItem = sliderTileItem,
                        buttonState = buttonUiState,
                        dravaZo = offerInfo,
                        bookInfo = miniBookInfo
                    )
                )
            }
        }

        // Replaces the LoadingBlock set at the start with the empty or loaded result.
        uiState.update { newState }
    }

    fun firstLoad(
        contentBlockNextBookInSeries: ContentBlockNextBookInSeries,
        homeTab: HomeTab
    ): Job? {
        this.contentBlockNextBookInSeries = contentBlockNextBookInSeries
        this.homeTab = homeTab
        // Returns null without loading when a loaded or empty result is already held, for example
        // when the view is bound again. A LoadingBlock or any other state starts a cache-first
        // load. The block and tab are stored on every call, so later handlers use the latest ones.
        return if (uiState.value is LoadedBlock<*> || uiState.value is EmptyDataBlock<*>) {
            null
        } else {
            load(contentBlockNextBookInSeries, CachePolicy.CACHE)
        }
    }

    // Exposes eventsFlow read-only so only this view model can emit.
    fun getEvents() = eventsFlow.asSharedFlow()

    // Both getters return null unless the state is a LoadedBlock. The generic cast is unchecked
    // and holds because this view model only stores NextBookInSeriesLoadedState content.
    fun getCurrentArtSliderTileItem() = (uiState.value as? LoadedBlock<BlockLoadedState.NextBookInSeriesLoadedState>)?.content?.artSliderTileItem

    fun getCurrentBookInfo() = (uiState.value as? LoadedBlock<BlockLoadedState.NextBookInSeriesLoadedState>)?.content?.bookInfo

    // The base class calls this for postponed-status updates. Only a loaded block changes, and
    // only its tile's isPostponed flag is replaced through nested copies. Loading and empty states
    // pass through unchanged.
    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<BlockLoadedState.NextBookInSeriesLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<BlockLoadedState.NextBookInSeriesLoadedState> {
        return when (blockState) {
            is LoadedBlock<BlockLoadedState.NextBookInSeriesLoadedState> -> {
                LoadedBlock(
                    blockState.content.copy(
                        artSliderTileItem = blockState.content.artSliderTileItem.copy(
                            postponedState = blockState.content.artSliderTileItem.postponedState.copy(
                                isPostponed = updateInfo.isPostponed
                            )
                        )
                    )
                )
            }

            else -> blockState
        }
    }

    // Undoes the three registrations made in init after the base class has cleared its own state.
    override fun onCleared() {
        super.onCleared()
        adultContentManager.removeDelegate(this)
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
        libraryManager.removeDelegate(libraryManagerDelegate)
    }

    // Only a primary offer of type TakeByBelverex leads to a gift request. The belverex id is
    // taken from that offer. Any other type, or a block that is not loaded, does nothing.
    fun onConfirmTakeArtByBelverex() {
        (uiState.value as? LoadedBlock<BlockLoadedState.NextBookInSeriesLoadedState>)?.content?.let {
            // Reads the offer type from the loaded content only; the else branch returns from the
            // whole function, not just the let block.
            when (val primaryDravaZoTypeDomain = it.dravaZo.primaryDravaZo.type) {
                is PrimaryDravaZoTypeDomain.TakeByBelverex -> {
                    purchaseDependencyProvider.getBookGiftByToken(
                        bookInfo = it.bookInfo,
                        offerId = primaryDravaZoTypeDomain.belverexId,
                        isByBelverex = true
                    )
                }

                else -> {
                    return
                }
            }
        }
    }

    // Casts uiState to LoadedBlock without a check, so this must only be called while the loaded
    // block is shown, or a ClassCastException is thrown.
    fun onMainActionClick() {
        val previousState = (uiState.value as LoadedBlock<BlockLoadedState.NextBookInSeriesLoadedState>).content
        val dravaZoFullInfo = previousState.dravaZo
        val bookInfo = previousState.bookInfo
        val artSliderTileItem = previousState.artSliderTileItem
        // When the use case says the secondary list can be ignored, the primary offer type alone
        // chooses the action. Otherwise the secondary offer list screen opens.
        val isNeedToIgnoreSecondaryDravaZoList = isNeedToIgnoreSecondaryDravaZoListUseCase(dravaZoFullInfo)
        if (isNeedToIgnoreSecondaryDravaZoList) {
            when (val type = dravaZoFullInfo.primaryDravaZo.type) {
                // Most types launch a dedicated closure on viewModelScope with the book and, for
                // reading types, the tile. Others call a provider or manager directly without a
                // coroutine.
                PrimaryDravaZoTypeDomain.Free -> viewModelScope.launch(
                    block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure(this, bookInfo)
                )

                PrimaryDravaZoTypeDomain.FreeByDistribution -> {
                    purchaseDependencyProvider.getTalleZa(bookInfo)
                }

                is PrimaryDravaZoTypeDomain.Ppd -> viewModelScope.launch(
                    block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure2(this, bookInfo)
                )

                PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor,
                PrimaryDravaZoTypeDomain.ReadForFree,
                PrimaryDravaZoTypeDomain.LocalOfferArtIsMine,
                PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription -> {
                    viewModelScope.launch(
                        block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure3(
                            this,
                            bookInfo,
                            artSliderTileItem
                        )
                    )
                }

                // This path continues only if the operator subscription covers the book; otherwise
                // a subscription-problems dialog is shown and nothing is taken.
                PrimaryDravaZoTypeDomain.TakeBySubscription -> {
                    if (subscriptionHelperWrapper.isBookAvailableByOperatorSubscription(bookInfo)) {
                        viewModelScope.launch(
                            block = NextBookInSeriesBlockViewModelTakeArtBySubscriptionWithCheckClosure(
                                this,
                                bookInfo,
                                artSliderTileItem
                            )
                        )
                    } else {
                        homepageDependencyProvider.showSubscriptionHasProblemsDialog()
                    }
                }

                is PrimaryDravaZoTypeDomain.TakeByBelverex -> viewModelScope.launch(
                    block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure4(this, bookInfo)
                )

                PrimaryDravaZoTypeDomain.FourthArtGift -> viewModelScope.launch(
                    block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure5(this, bookInfo)
                )

                is PrimaryDravaZoTypeDomain.Preorder -> viewModelScope.launch(
                    block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure6(this, bookInfo)
                )

                // Both library types send the same request by hubId. If the library manager then
                // reports a status change for that id, libraryManagerDelegate reloads this block
                // from the network.
                PrimaryDravaZoTypeDomain.TakeFromLibrary,
                PrimaryDravaZoTypeDomain.RequestFromLibrary -> {
                    libraryManager.requestTheBook(bookInfo.hubId)
                }

                is PrimaryDravaZoTypeDomain.BuyBelverex,
                is PrimaryDravaZoTypeDomain.RenewBelverex -> {
                    // The else branch cannot be reached inside this case, but the when needs it to
                    // produce a value. A purchase starts only if both the class id and the tariff
                    // id from getSubscriptionTariffIdFromOffer are non-null; otherwise the click
                    // does nothing.
                    val subscriptionClassId = when (type) {
                        is PrimaryDravaZoTypeDomain.RenewBelverex -> type.subscriptionClassId
                        is PrimaryDravaZoTypeDomain.BuyBelverex -> type.subscriptionClassId
                        else -> null
                    }
                    if (subscriptionClassId != null) {
                        val subscriptionTariffId = dravaZoFullInfo.primaryDravaZo.type.getSubscriptionTariffIdFromOffer()
                        if (subscriptionTariffId != null) {
                            // The month count is fixed at 1 here. The source follows
                            // getUpsellSource, so it reflects whether the current book is audio.
                            purchaseDependencyProvider.purchaseBelverex(
                                tariffId = subscriptionTariffId,
                                monthCount = 1,
                                source = SourceInternalHistory(getUpsellSource(), null)
                            )
                        }
                    }
                }

                // Hands the book off by hubId to another app through the homepage provider.
                PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> {
                    homepageDependencyProvider.openBookInLitresApp(bookInfo.hubId)
                }

                PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered -> {
                    // do nothing
                }

                PrimaryDravaZoTypeDomain.ReadForFreeFragment -> viewModelScope.launch(
                    block = NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure8(
                        this,
                        bookInfo,
                        artSliderTileItem
                    )
                )

                is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken -> openDravaZoList(bookInfo.hubId, dravaZoFullInfo)

                is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> {
                    // do nothing
                }
            }
        } else {
            // Also used for TakeBySubscriptionToken above, so both paths share the empty-list
            // handling in openDravaZoList.
            openDravaZoList(bookInfo.hubId, dravaZoFullInfo)
        }
    }

    // An empty secondary list is reported as invalid offer info on the IO dispatcher with the
    // EMPTY_OFFER_LIST_NEXT_BOOK_IN_SERIES source, and nothing opens. The report is sent only if a
    // book is loaded. A non-empty list opens the offer list on the UI dispatcher with the upsell
    // source and removes the current screen from the back stack.
    private fun openDravaZoList(bookId: Long, dravaZoFullInfo: DravaZoFullInfo) {
        val dravaZoList = getSecondaryDravaZoListWithPreferredScenario(dravaZoFullInfo)
            .takeIf { list -> list.isNotEmpty() } ?: run {
            getCurrentBookInfo()?.apply {
                viewModelScope.launch(dispatcherProvider.io()) {
                    sendInvalidDravaZoInfoUseCase(
                        dravaZoBookInfo = dravaZoBookInfoImplCreator.create(this@apply),
                        source = SendInvalidDravaZoInfoUseCase.Source.EMPTY_OFFER_LIST_NEXT_BOOK_IN_SERIES,
                        from = GetDravaZoFullInfoScenario.Source.READER_UPSALE,
                        bookDataOrigin = null
                    )
                }
            }
            return
        }
        viewModelScope.launch(dispatcherProvider.ui()) {
            navigator.openDravaZoListCompose(
                bookId = bookId,
                secondaryDravaZoList = dravaZoList,
                sourceInternalHistory = SourceInternalHistory(getUpsellSource(), null),
                clearCurrentFromBackStack = true
            )
        }
    }

    // Any audio book gives UpsellPlayer. Everything else, including a block with no loaded book,
    // gives UpsellRead.
    fun getUpsellSource() = getCurrentBookInfo()?.let {
        if (it.isAnyAudio) {
            SourceInternal.UpsellPlayer
        } else {
            SourceInternal.UpsellRead
        }
    } ?: SourceInternal.UpsellRead

    // Podcast or audio books are played with the given forTrial flag, and the screen goes back.
    // For other books the flag is unused; the tile's read button type picks reader or playback
    // instead. For example, a text book whose tile has ListenFragment is played with trial set to
    // true. The closure on the IO dispatcher runs for every button type, including None.
    fun handleOpenOrPlayBook(forTrial: Boolean) {
        getCurrentBookInfo()?.apply {
            if (isPodcast || isAnyAudio) {
                homepageDependencyProvider.playBook(hubId, forTrial, getUpsellSource())
                navigator.back()
            } else {
                getCurrentArtSliderTileItem()?.let { item ->
                    when (getCurrentArtSliderTileItem()?.sliderReadButtonType) {
                        is SliderReadButtonType.DownloadAndRead,
                        is SliderReadButtonType.DownloadAndReadFragment,
                        is SliderReadButtonType.Read,
                        is SliderReadButtonType.ReadFragment -> navigator.openBookInReaderByDeeplink(item.hubId)
                        is SliderReadButtonType.Listen -> {
                            homepageDependencyProvider.playBook(item.hubId, false, getUpsellSource())
                            navigator.back()
                        }
                        is SliderReadButtonType.ListenFragment -> {
                            homepageDependencyProvider.playBook(item.hubId, true, getUpsellSource())
                            navigator.back()
                        }
                        SliderReadButtonType.None, null -> {
                            // do nothing
                        }
                    }
                    viewModelScope.launch(
                        dispatcherProvider.io(),
                        block = NextBookInSeriesBlockViewModelReadOrListenBookClickClosure1x1(
                            this@NextBookInSeriesBlockViewModel,
                            item
                        )
                    )
                }
            }
        }
    }

    // Analytics goes out on the IO dispatcher, while the click listener runs immediately on the
    // caller's thread. Position 1 is passed to both because the block holds a single tile.
    fun openBookCard() {
        getCurrentArtSliderTileItem()?.let { tileItem ->
            viewModelScope.launch(dispatcherProvider.io()) {
                val vitrinaClickData = prepareVitrinaClickData(
                    homeTab,
                    contentBlockNextBookInSeries,
                    tileItem.hubId,
                    tileItem.getTypeForAnalytics()
                )
                homepageAnalytic.sendOpenArt(vitrinaClickData, 1)
            }
            bookListListeners.onBookClick(
                artSliderTileItem = tileItem,
                listName = contentBlockNextBookInSeries.name,
                position = 1,
            )
        }
    }

    // Reloads only when the loaded book's hubId equals bookId, and uses CachePolicy.NETWORK to
    // bypass the cache. While the block is loading or empty, nothing happens.
    fun reload(bookId: Long) {
        getCurrentBookInfo()?.apply {
            if (this.hubId == bookId) {
                load(contentBlockNextBookInSeries, CachePolicy.NETWORK)
            }
        }
    }
}
