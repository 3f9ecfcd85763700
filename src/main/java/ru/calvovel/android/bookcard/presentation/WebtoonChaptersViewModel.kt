/*
 * Drives the chapter list of one webtoon: it collects paginated chapters and pagination state from
 * use cases, turns chapters into list items with WebtoonChapterItemsCreator, and publishes
 * WebtoonChaptersUiState through setState. The init block starts the long-lived collectors:
 * read-progress updates, global download and purchase events, login and logout callbacks, and the
 * two pagination flows. chaptersList is the cache that the list collector fills and that click
 * handlers, remapChapters and purchase handling read. A chapter click opens the reader, takes a
 * free chapter, starts a download, or routes to an upsell screen. onCleared detaches the listeners
 * and closes the Koin scope named after parentWebtoonId.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.component.KoinComponent
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.booklist.ui.SortingType
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetFirstPageOfWebtoonChapters
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.get.book.domain.model.TakeBookType
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.delegate.BookDownloadManagerEvent
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.delegate.PurchaseObserverEvent
import ru.calvovel.android.webtoon.domain.model.WebtoonProgressUpdate
import ru.calvovel.android.webtoon.domain.usecase.SubscribeToWebtoonReadProgress

/**
 * parentWebtoonId is used to filter read-progress updates, to build requests, and as the name of
 * the Koin scope closed in onCleared.
 */
@Suppress("LongParameterList")
class WebtoonChaptersViewModel internal constructor(
    internal val parentWebtoonId: Long,
    private val loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    private val hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    private val subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    private val subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    private val webtoonChapterItemsCreator: WebtoonChapterItemsCreator,
    private val getFirstPageOfWebtoonChapters: GetFirstPageOfWebtoonChapters,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val bookCardDependencyProvider: BookCardDependencyProvider,
    private val takeBookScenario: TakeBookScenario,
    private val globalListenersHolder: GlobalListenersHolder,
    private val resourceProvider: ResourceProvider,
    internal val refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    private val accountManager: AccountManager,
    private val downloadManager: LTBookDownloadManager,
    internal val logger: Logger,
    private val appNavigator: AppNavigator,
    private val subscribeToWebtoonReadProgress: SubscribeToWebtoonReadProgress,
    internal val dropCacheByUrlUseCase: DropCacheByUrlUseCase,
) : BaseViewModel<WebtoonChaptersUiState>(), GenericBookItemClickListener, KoinComponent {

    /**
     * Source of the reading progress. Until it is set, getLastReadChapterId returns null, so the
     * button reads as start reading.
     */
    var bookInfo: BookInfoDomain? = null
    private var readingChapterJob: Job? = null
    /**
     * Holds the last list emitted by the pagination flow. ChaptersListCollector replaces it
     * wholesale, and clicks and remapping look chapters up in it by hubId.
     */
    internal val chaptersList = mutableListOf<BookInfoDomain>()

    /**
     * The order is stored in UI state, so each request built from it follows the last
     * updateSortingType.
     */
    val getCurrentSortingType: ArtsOrderDomain
        get() = currentStateValue.sortingType.order

    /**
     * Returns null when bookInfo is unset or its progress is not a Progress.WebtoonProgress. That
     * null selects the start-reading label and triggers the first-chapter fallback in
     * onWebtoonClick.
     */
    private fun getLastReadChapterId(): Long? = (bookInfo?.progress as? Progress.WebtoonProgress)?.lastReadChapterId

    /**
     * With no last-read chapter the button offers to start reading; otherwise it offers to read
     * (continue).
     */
    internal val readButtonLabel: String
        get() = resourceProvider.getString(
            if (getLastReadChapterId() == null)
                R.string.book_card_action_start_reading
            else
                R.string.action_read
        )

    /**
     * These are the sources registered with globalListenersHolder.watch in init; handleGlobalEvent
     * ignores any other event type.
     */
    private val eventSources = listOf(EventSource.BookDownloadManager, EventSource.PurchaseObserver)

    /**
     * Login and logout both refresh the chapter list on the IO dispatcher. A failed login changes
     * nothing.
     */
    private val accountManagerDelegate: UserAuthDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            launch(
                dispatcherProvider.io(),
                block = WebtoonChaptersViewModelAccountManagerDelegateUserDidLoginClosure1x1(this@WebtoonChaptersViewModel)
            )
        }

        override fun userDidLogout(loginUser: User?) {
            launch(
                dispatcherProvider.io(),
                block = WebtoonChaptersViewModelAccountManagerDelegateUserDidLogoutClosure1x1(this@WebtoonChaptersViewModel)
            )
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) = Unit
    }

    /**
     * Ids of free chapters that were taken from the download button. A purchase-complete event for
     * one of these ids starts a download instead of opening the reader. The list is replaced on
     * each change rather than mutated.
     */
    internal var booksToDownloadAfterPurchase: List<Long> = emptyList()
    /**
     * These internal accessors let the top-level closure classes in this package reach private
     * dependencies and members.
     */
    internal val bookDownloader: LTBookDownloadManager get() = downloadManager
    internal val globalEventDelegate: GlobalListenersHolder get() = globalListenersHolder
    internal val detailedCardBookInfoScenario get() = getDetailedCardBookInfoFoundationScenario
    internal fun observePaginationItems() = subscribeBooksArtListUseCase()
    internal fun observePaginationState() = subscribeStateArtListUseCase()

    /**
     * watch registers the event sources before the collector for the event flow is launched. The
     * initial-data block is launched last, after both pagination collectors.
     */
    init {
        launch {
            subscribeToWebtoonReadProgress()
                .filterNotNull()
                .collect(ParentWebtoonProgressCollector(this@WebtoonChaptersViewModel))
        }

        globalListenersHolder.watch(eventSources)
        launch(block = WebtoonChaptersViewModelEnableGlobalListenersClosure(this))
        accountManager.addDelegate(accountManagerDelegate)

        launch(block = WebtoonChaptersViewModelInitPaginationWatchersClosure(this))
        launch(block = WebtoonChaptersViewModelInitPaginationWatchersClosure2(this))
        launch(dispatcherProvider.io(), block = WebtoonChaptersViewModelLoadInitialRequiredDataClosure(this))
    }

    /**
     * Download lifecycle events only rebuild items from the cached chapters. Purchase events may
     * also reload data and then either download the item or open the reader.
     */
    internal fun handleGlobalEvent(event: GlobalEvent) {
        when (event) {
            is BookDownloadManagerEvent.OnDownloadStarted,
            is BookDownloadManagerEvent.OnDownloadCompleted,
            is BookDownloadManagerEvent.OnDownloadFailed,
            is BookDownloadManagerEvent.OnDownloadCancelled,
            is BookDownloadManagerEvent.OnBookDeleted -> remapChapters()
            is PurchaseObserverEvent.OnPurchaseComplete -> {
                // Only webtoon purchases affect this list. A single chapter is remapped from the
                // cache, while a whole webtoon forces a fresh first page. Every other purchase
                // type skips this step.
                when (event.type) {
                    PurchaseItemType.SEQUENCE,
                    PurchaseItemType.BOOK,
                    PurchaseItemType.TTS_AUDIO_BOOK,
                    PurchaseItemType.SEVERAL_BOOKS,
                    PurchaseItemType.SUBSCRIPTION,
                    PurchaseItemType.BELVEREX,
                    PurchaseItemType.PODCAST,
                    PurchaseItemType.PPD_WITH_SUBSCRIPTION,
                    PurchaseItemType.PAPER_BOOK,
                    PurchaseItemType.MOVE_FULL_DRAFT -> Unit
                    PurchaseItemType.WEBTOON_CHAPTER -> remapChapters()
                    PurchaseItemType.WEBTOON -> launch(
                        dispatcherProvider.io(),
                        block = WebtoonChaptersViewModelHandleGlobalEventClosure(this)
                    )
                }
                // Runs for every purchase type, after the type-specific step is launched. It
                // either downloads a chapter queued by the download button or emits an event to
                // open the reader.
                launch(block = WebtoonChaptersViewModelHandleGlobalEventClosure2(this, event))
            }
            else -> Unit
        }
    }

    /**
     * Called from ParentWebtoonProgressCollector only for progress updates of this webtoon. The
     * launched job is kept so that the next call can cancel it if it is still running.
     */
    internal fun mapItemsForNewReadingChapter() {
        // Only the latest remapping should win
        readingChapterJob?.cancel()
        readingChapterJob = launch(
            dispatcherProvider.io(),
            block = WebtoonChaptersViewModelMapItemsForNewReadingChapterClosure(this)
        )
    }

    /**
     * Used when loading fails before any chapter is shown. Content becomes the full-screen error
     * and the read button is hidden.
     */
    internal suspend fun setFirstLoadErrorState() {
        setState(
            currentStateValue.copy(
                content = ContentType.InitialLoadError(),
                readButtonState = ReadButtonState.Invisible
            )
        )
    }

    /**
     * Any existing footer is removed first so the list ends with exactly one footer. For example,
     * [c1, c2, LOADING footer] becomes [c1, c2, ERROR footer].
     */
    internal suspend fun setLoadingMoreErrorState() {
        val items = currentStateValue.content.items
            .filterNot { it is LoadingErrorListFooterDelegateAdapterItem } +
            LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR)
        // A new state is built instead of a copy, so only content and sortingType carry over from
        // the current state.
        setState(
            WebtoonChaptersUiState(
                content = ContentType.LoadingMoreError(items),
                sortingType = currentStateValue.sortingType
            )
        )
    }

    /**
     * Performs the same footer swap as the error case, but appends a LOADING footer and copies the
     * current state, keeping its other fields.
     */
    internal suspend fun setLoadingMoreState() {
        val currentState = currentStateValue
        val items = currentStateValue.content.items
            .filterNot { it is LoadingErrorListFooterDelegateAdapterItem } +
            LoadingErrorListFooterDelegateAdapterItem(FooterState.LOADING)
        setState(currentState.copy(content = ContentType.LoadingMore(items)))
    }

    internal fun remapChapters() {
        // Takes a snapshot so that item creation does not see a concurrent clear and addAll from
        // ChaptersListCollector.
        val chaptersCopy = chaptersList.toList()
        val chapterItems = webtoonChapterItemsCreator.create(chaptersCopy, getLastReadChapterId())
        // Items are created on the calling thread; only the state update is launched.
        launch {
            setState(
                currentStateValue.copy(
                    content = ContentType.Data(chapterItems),
                    readButtonState = ReadButtonState.Ready(readButtonLabel)
                )
            )
        }
    }

    /**
     * The request uses the sort order currently in state. Its return value is not used here; the
     * screen updates from the pagination flows collected in init.
     */
    fun loadFirstPage() {
        launch(dispatcherProvider.io()) {
            getFirstPageOfWebtoonChapters(parentWebtoonId, getCurrentSortingType)
        }
    }

    /**
     * Checking hasMore first means that scrolling past the last page sends no further load
     * request.
     */
    fun loadMore() {
        launch(dispatcherProvider.io()) {
            if (hasMoreArtListByUrlUseCase()) {
                loadMoreArtListByUrlUseCase()
            }
        }
    }

    /**
     * Undoes the registrations made in init. getScopeOrNull lets this run even when no scope with
     * that name exists.
     */
    override fun onCleared() {
        super.onCleared()
        accountManager.removeDelegate(accountManagerDelegate)
        globalListenersHolder.unwatch()
        getKoin().getScopeOrNull(parentWebtoonId.toString())?.close()
    }

    override fun onClick(type: ActionType) {
        when (type) {
            is ActionType.OnWebtoonChapterClick -> onWebtoonClick(type.chapterId)
            is ActionType.OnWebtoonChapterDownloadClick -> {
                // Unknown ids are ignored.
                val chapter = chaptersList.firstOrNull { it.hubId == type.chapterId } ?: return
                // An owned chapter downloads at once. A free chapter is queued and then taken, so
                // the purchase-complete handler downloads it. A chapter that is neither gets no
                // action.
                if (chapter.isMine) {
                    downloadManager.downloadBook(type.chapterId, SourceInternal.BookCard())
                } else if (chapter.isFree) {
                    booksToDownloadAfterPurchase = booksToDownloadAfterPurchase.toMutableList().apply { add(chapter.hubId) }
                    launch {
                        takeBookScenario(chapter, TakeBookType.AsFree)
                    }
                }
            }
            else -> Unit
        }
    }

    fun onWebtoonClick(chapterId: Long? = null) {
        // The chapter is chosen as the clicked id, else the last-read id, else the first cached
        // chapter. For example, with no id and last read 42: hubId 42 is used if cached, otherwise
        // chaptersList[0]. An empty cache means nothing happens.
        val currentChapterId = chapterId ?: getLastReadChapterId()
        val chapter = chaptersList.firstOrNull { currentChapterId != null && it.hubId == currentChapterId }
            ?: chaptersList.firstOrNull()

        if (chapter != null) {
            if (chapter.isMine) {
                bookCardDependencyProvider.openBook(parentWebtoonId, chapter.hubId)
            } else if (chapter.isFree) {
                launch {
                    takeBookScenario(chapter, TakeBookType.AsFree)
                }
            } else {
                // Chapter is neither owned nor free: offer to buy it
                launch {
                    appNavigator.openWebtoonUpsellNextChapterScreen(
                        parentWebtoonId,
                        chapter.hubId,
                        null,
                    )
                }
            }
        }
    }

    fun updateIsSortingMenuVisible(isVisible: Boolean) {
        launch {
            setState(currentStateValue.copy(isSortingMenuVisible = isVisible))
        }
    }

    /**
     * The content is reset to InitialLoad, so ContentStateCollector treats a failure as a
     * first-load error and ignores Loading. Any order other than ASCENDING or DESCENDING falls
     * back to DESCENDING.
     */
    fun updateSortingType(artsOrderDomain: ArtsOrderDomain) {
        launch {
            setState(
                currentStateValue.copy(
                    content = ContentType.InitialLoad(),
                    isSortingMenuVisible = !currentStateValue.isSortingMenuVisible,
                    sortingType = when (artsOrderDomain) {
                        ArtsOrderDomain.ASCENDING -> SortingType(ArtsOrderDomain.ASCENDING)
                        ArtsOrderDomain.DESCENDING -> SortingType(ArtsOrderDomain.DESCENDING)
                        else -> SortingType(ArtsOrderDomain.DESCENDING)
                    }
                )
            )
            // This is called after setState so that getCurrentSortingType can reflect the newly
            // chosen order.
            loadFirstPage()
        }
    }

    override fun createInitialState() = WebtoonChaptersUiState()

    /**
     * Null emissions are skipped. Otherwise the cache is replaced and the list and read button are
     * rebuilt from the new chapters and the current last-read id.
     */
    class ChaptersListCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<List<BookInfoDomain>?>  {
        override suspend fun emit(value: List<BookInfoDomain>?) {
            value?.let { chapterItems ->
                model.chaptersList.clear()
                model.chaptersList.addAll(chapterItems)
                model.setState(
                    model.currentStateValue.copy(
                        content = ContentType.Data(
                            items = model.webtoonChapterItemsCreator.create(chapterItems,
                                model.getLastReadChapterId()
                            )
                        ),
                        readButtonState = ReadButtonState.Ready(text = model.readButtonLabel)
                    )
                )
            }
        }
    }

    class ContentStateCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<State> {
        override suspend fun emit(value: State) {
            when (value) {
                is BooksRetrieveError, NoConnectionError -> {
                    // An error is full-screen while the first load is pending or nothing is listed
                    // yet. For example, content of Data with no items gives the first-load error,
                    // while three chapters shown give the footer error.
                    if (model.currentStateValue.content is ContentType.InitialLoad
                        || model.currentStateValue.content.items.isEmpty()
                    ) {
                        model.setFirstLoadErrorState()
                    } else {
                        model.setLoadingMoreErrorState()
                    }
                }

                Idle, Refreshing, CacheCleared -> {
                }

                is Loading -> {
                    // During the initial load the screen already shows its own loading content, so
                    // the footer is only added for later pages.
                    if (model.currentStateValue.content !is ContentType.InitialLoad) {
                        model.setLoadingMoreState()
                    }
                }

                else -> Unit
            }
        }
    }

    class GlobalEventCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<GlobalEvent>{

        override suspend fun emit(value: GlobalEvent) {
            model.handleGlobalEvent(value)
        }
    }

    /**
     * Progress updates for other webtoons are dropped; nulls were already removed by filterNotNull
     * in init.
     */
    class ParentWebtoonProgressCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<WebtoonProgressUpdate>{
        override suspend fun emit(value: WebtoonProgressUpdate) {
            if (value.parentWebtoonId == model.parentWebtoonId) {
                model.mapItemsForNewReadingChapter()
            }
        }

    }
}
