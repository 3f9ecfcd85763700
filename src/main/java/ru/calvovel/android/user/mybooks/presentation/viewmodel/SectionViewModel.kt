/*
 * Drives one section of the user's books: the paginator's page sets become tiles, the chip filters
 * narrow them, and the result is published as a SectionState. The collectors started in init feed
 * the view model: paginator pages go to onBooksLoaded, paginator states to onPaginatorState, and
 * section update events and global tile events either refresh or patch the list. The fields books,
 * localBooks and artContents are written by those collectors and read by publish, which cancels
 * the previous publish job before launching a new build. loadJob covers first loads, load-more and
 * refreshes: a new load or refresh cancels the running one, while load-more gives way to it. Tile
 * events and global events return an EventHandledResult whose UI effect becomes a one-shot event
 * and whose modified items replace matching tiles by hubId.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Complete
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.analytic.mapToCampaign
import ru.calvovel.android.user.mybooks.di.ReadAppProvider
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksInfoScenario
import ru.calvovel.android.user.mybooks.presentation.converter.EmptyBookSectionTypeToLoadedEmptyStateConverter
import ru.calvovel.android.user.mybooks.presentation.observer.SectionEventObserver
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import ru.calvovel.android.user.mybooks.presentation.observer.UserEventsHandlerWrapper
import ru.calvovel.android.user.mybooks.presentation.pagination.BookListPaginator
import ru.calvovel.android.user.mybooks.presentation.pagination.MyBookType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.UserLocalBookAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.filter.PreselectedFilterType
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter
import ru.calvovel.android.user.mybooks.presentation.ui.filter.helper.FilterHelper
import ru.calvovel.android.userlocalbook.domain.ShouldRefreshCloudScreenUseCase
import ru.calvovel.android.userlocalbook.domain.StartWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileHashUseCase
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

/**
 * View model of one my-books section (SectionFragment): pages the section's books through
 * BookListPaginator, applies the chip filters of FilterHelper and handles the tile events.
 */
class SectionViewModel(
    val bookSectionType: BookSectionType,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookListPaginator: BookListPaginator,
    private val filterHelper: FilterHelper,
    private val userEventsHandlerWrapper: UserEventsHandlerWrapper,
    private val globalEventsHandler: GlobalEventsHandler,
    private val globalListenersHolder: GlobalListenersHolder,
    private val bookInfoMapper: BookInfoMapper,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher,
    private val readAppProvider: ReadAppProvider,
    private val sectionEventObserver: SectionEventObserver,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeScenario,
    private val getDownloadedBooksInfoScenario: GetDownloadedBooksInfoScenario,
    private val showDialogUseCase: ShowDialogUseCase,
    private val emptyBookSectionTypeToLoadedEmptyStateConverter: EmptyBookSectionTypeToLoadedEmptyStateConverter,
    private val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario,
    private val startWorkUploadBookFileUseCase: StartWorkUploadBookFileUseCase,
    private val uploadUserBookFileHashUseCase: UploadUserBookFileHashUseCase,
    private val shouldRefreshCloudScreenUseCase: ShouldRefreshCloudScreenUseCase,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) : BaseViewModel<SectionState>() {

    // Holds the current load, load-more or refresh job; null means the section never started
    // loading, which onCreate uses to trigger the first load.
    private var loadJob: Job? = null
    // Every publish call cancels this job before launching the next list build.
    private var publishJob: Job? = null

    // The last page set the paginator delivered: store books and the user's own uploaded files.
    private var books: List<BookInfoDomain> = emptyList()
    private var localBooks: List<UserLocalBookDomain> = emptyList()
    // Tile models of the store books in paginator order, unfiltered; global events and
    // options-dialog actions look tiles up here by hubId, and publish keeps only the ids passing
    // the active filters.
    private var artContents: List<ArtContent> = emptyList()
    // Guards the whole-list replacements of artContents made by onBooksLoaded and
    // updateByEventResult, which run in different collector coroutines.
    private val artContentsMutex = Mutex()

    // Tiles are mapped and tile events are handled as belonging to the my-books screen.
    private val actionScreen: TilesActionScreen = TilesActionScreen.MY_BOOKS

    /**
     * Offline mode is evaluated on every read, as MyBooksViewModel does.
     */
    val isOfflineMode: Boolean
        get() = shouldShowOfflineModeScenario(null)

    // Filters offered for this section type, fetched from FilterHelper on each access.
    val filters: List<Filter>
        get() = filterHelper.getFilters(bookSectionType)

    // The value of FilterHelper's active set at the moment of reading; onFilterPreselected checks
    // it before toggling a filter.
    val activeFilters: Set<Filter>
        get() = filterHelper.activeFilters.value

    // Subscriptions start with the view model, before any view exists: the paginator is bound to
    // viewModelScope and this section type first. Each stream then gets its own IO collector, so a
    // slow handler on one stream does not hold up the others.
    init {
        bookListPaginator.initSubscribe(viewModelScope, bookSectionType)
        launch(coroutineDispatcherProvider.io()) {
            // A null page set is skipped; every non-null one rebuilds the book lists and
            // republishes.
            bookListPaginator.books.collect { pages -> pages?.let { onBooksLoaded(it) } }
        }
        launch(coroutineDispatcherProvider.io()) {
            bookListPaginator.state.collect { onPaginatorState(it) }
        }
        // The observer turns download-manager callbacks into quiet refreshes of this section.
        sectionEventObserver.startObserving()
        launch(coroutineDispatcherProvider.io()) {
            sectionEventObserver.event.collect { handleUpdateEvent(it) }
        }
        // Watches every EventSource entry; onCleared balances this with unwatch.
        globalListenersHolder.watch(EventSource.entries)
        launch(coroutineDispatcherProvider.io()) {
            globalListenersHolder.eventFlow.collect { handleGlobalEvent(it) }
        }
    }

    // Runs on each view creation: the campaign and the analytics event fire every time, the
    // lifecycle is handed to the observer on the UI dispatcher, and the load decision runs on IO.
    fun onCreate(lifecycleOwner: LifecycleOwner) {
        startCampaignUseCase(bookSectionType.mapToCampaign())
        myBooksAnalytic.openMyBookSection(bookSectionType)
        launch(coroutineDispatcherProvider.ui()) {
            sectionEventObserver.setLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
        }
        launch(coroutineDispatcherProvider.io()) {
            // The first view creation loads the section; a view recreated from the back stack
            // keeps the list, except for the cloud after an upload finished. The paginator's first (empty) list may
            // already have been published by then, so a section that never loaded loads too.
            if (currentStateValue is SectionState.InitialLoadingState || loadJob == null) {
                load()
            } else if (bookSectionType == BookSectionType.Cloud && shouldRefreshCloudScreenUseCase()) {
                // false keeps the shown list instead of switching to a refreshing variant while
                // the cloud section reloads.
                onScreenRefresh(false)
            }
        }
    }

    private fun load() {
        // Cancelling first means only the newest first-page load keeps running.
        loadJob?.cancel()
        loadJob = launch(coroutineDispatcherProvider.io()) {
            bookListPaginator.load()
        }
    }

    fun onMoreDataRequested() {
        // Ignored while any load, load-more or refresh is running, when the paginator reports no
        // more pages, or when no list is on screen (initial loading, empty and error states).
        if (loadJob?.isActive == true || !bookListPaginator.hasMore()) return
        val state = currentStateValue as? SectionState.StateWithList ?: return
        loadJob = launch(coroutineDispatcherProvider.io()) {
            setState(SectionState.LoadingMoreState(state.result, state.downloadedBooksInfo))
            bookListPaginator.loadMore()
        }
    }

    /**
     * showRefreshing puts the list (or the empty screen) into its refreshing variant while the
     * paginator reloads from the first page.
     */
    fun onScreenRefresh(showRefreshing: Boolean) {
        // A refresh preempts any running load or load-more, because it restarts from the first
        // page.
        loadJob?.cancel()
        loadJob = launch(coroutineDispatcherProvider.io()) {
            if (showRefreshing) {
                // Example: a LoadedState with 10 items becomes a RefreshingListState with the same
                // 10 items, and an EmptyFiltersState, being a list state with no items, becomes a
                // RefreshingListState with an empty list. The initial loading state falls to the
                // else branch and stays as it is.
                when (val state = currentStateValue) {
                    is SectionState.StateWithList ->
                        setState(SectionState.RefreshingListState(state.result, state.downloadedBooksInfo))
                    is SectionState.EmptyState, is SectionState.CloudEmptyState, is SectionState.ErrorState ->
                        setState(SectionState.RefreshingEmptyState)
                    else -> Unit
                }
            }
            bookListPaginator.refreshList()
        }
    }

    // Filtering is local: toggling a chip republishes from the books already held, scrolled to the
    // first item, and makes no paginator request.
    fun onFilterChanged(filter: Filter, isChecked: Boolean) {
        filterHelper.onFilterSelected(filter, isChecked, bookSectionType)
        publish(isNeedScrollToFirst = true)
    }

    /**
     * Checks the filter the section was opened with (e.g. "not read yet"), once.
     */
    fun onFilterPreselected(preselectedFilterType: PreselectedFilterType) {
        // Filters are matched by tag; a preselected type with no matching filter in this section
        // does nothing.
        val filter = filters.firstOrNull { it.tag == preselectedFilterType.tag } ?: return
        // The membership check keeps a repeated preselection from republishing and scrolling the
        // list to the top again.
        if (filter !in activeFilters) {
            onFilterChanged(filter, true)
        }
    }

    // Handled on IO; a null result from the wrapper means there is nothing to update, otherwise
    // the result takes the same path as a global event.
    fun handleUserEvent(event: UserEvent) {
        launch(coroutineDispatcherProvider.io()) {
            val result = userEventsHandlerWrapper.handle(event, bookSectionType, actionScreen, SourceInternal.MyBooks)
            updateByEventResult(result ?: return@launch)
        }
    }

    /**
     * An action picked in the book options dialog acts on the tile of that book, if it is shown.
     */
    fun handleUserEventFromOptionsDialog(tilesActionType: TilesActionType, bookId: Long, position: Int) {
        // Only store-book tiles are searched, so an uploaded local file or a book without a loaded
        // tile is ignored.
        val item = artContents.firstOrNull { it.hubId == bookId } ?: return
        handleUserEvent(
            UserEvent.ArtEvent.ActionClick(
                item = item,
                position = position,
                type = tilesActionType,
                sourceInternal = SourceInternal.MyBooks
            )
        )
    }

    /**
     * Removes the book from my books as if the removal was picked for its tile in the options
     * dialog.
     */
    fun deleteBookFromMyBooks(bookId: Long) {
        // The position passed on is the book's index in artContents, which holds all loaded tiles
        // before filtering.
        handleUserEventFromOptionsDialog(
            TilesActionType.REMOVE_FROM_MY_BOOKS,
            bookId,
            artContents.indexOfFirst { it.hubId == bookId }
        )
    }

    fun deleteBookFiles(bookId: Long, isAudio: Boolean) {
        // Only shows the dialog with the book id and its kind; nothing is deleted in this method.
        showDialogUseCase(ImmediatelyDialog.DeleteBookFilesDialog(bookId = bookId, isAudio = isAudio))
    }

    /**
     * The delete-all-files dialog deletes the downloaded books once the user confirms it.
     */
    fun deleteDownloadedBooks() {
        showDialogUseCase(ImmediatelyDialog.DeleteAllBooksFilesDialog)
    }

    // Shot on the UI dispatcher for callers outside the view model; the internal handlers call
    // shootEvent directly from their IO coroutines.
    fun outputEvent(event: SingleLiveEvent) {
        launch(coroutineDispatcherProvider.ui()) {
            shootEvent(event)
        }
    }

    fun callShowCloudInfoDialog() {
        outputEvent(MyBooksEvents.OpenCloudInfo)
    }

    /**
     * The file's hash is sent first; the upload work starts only when the server accepted it.
     */
    fun callUploadFile(uri: Uri) {
        launch(coroutineDispatcherProvider.io()) {
            // A Left from the hash upload shows the generic request error and starts no work; a
            // Right passes the URI as a string to the background upload work.
            when (uploadUserBookFileHashUseCase(uri)) {
                is Either.Left -> shootEvent(MyBooksEvents.ErrorEvent(R.string.book_request_error))
                is Either.Right -> startWorkUploadBookFileUseCase(uri.toString())
            }
        }
    }

    private suspend fun handleUpdateEvent(event: UpdateEvent) {
        // Only FullRefresh acts, and its showLoading flag decides whether the refreshing variant
        // is shown; other update events are ignored here.
        if (event is UpdateEvent.FullRefresh) {
            onScreenRefresh(event.showLoading)
        }
    }

    private suspend fun handleGlobalEvent(event: GlobalEvent) {
        // The handler receives the current tiles so it can return patched copies; a null result
        // means there is nothing to update.
        val result = globalEventsHandler.handle(event, artContents, actionScreen)
        updateByEventResult(result ?: return)
    }

    private suspend fun updateByEventResult(result: EventHandledResult) {
        // Empty stops processing, and ForceRefresh triggers a silent reload instead of patching.
        // Every other result applies its UI effect first, then its modified items.
        when (result) {
            is EventHandledResult.Empty -> return
            is EventHandledResult.ForceRefresh -> {
                onScreenRefresh(false)
                return
            }
            else -> Unit
        }
        result.uiEffect?.let { handleUiEffect(it) }
        if (result.modifiedItems.isEmpty()) return
        // Example: tiles A, B and C plus a result that modifies B yield A, B', C in the same
        // order; a modified item whose hubId has no loaded tile is dropped.
        val modified = result.modifiedItems.associateBy { it.hubId }
        artContentsMutex.withLock { artContents = artContents.map { modified[it.hubId] ?: it } }
        // No scroll, since the tiles only changed in place.
        publish(isNeedScrollToFirst = false)
    }

    private suspend fun handleUiEffect(effect: UiEffect) {
        // Effects not listed here, and shelf changes without toast text, produce nothing.
        when (effect) {
            is UiEffect.ShowToast -> shootEvent(MyBooksEvents.ShowToast(effect.text))
            is UiEffect.AddBookToArchive -> shootEvent(MyBooksEvents.AddBookToArchive(effect.bookId))
            is UiEffect.OpenBook -> shootEvent(MyBooksEvents.OpenBook(effect.bookInfo))
            is UiEffect.OpenTextBookInReadApp -> readAppProvider.tryRunRead(effect.bookId)
            is UiEffect.OpenAudiobook ->
                shootEvent(MyBooksEvents.OpenAudiobook(effect.bookInfo, effect.forFragment, effect.openPlayer))
            is UiEffect.PauseAudiobook ->
                playOrPauseAudioBookScenario(bookId = effect.bookInfo.hubId, sourceInternal = SourceInternal.MyBooks)
            is UiEffect.DeleteBook -> shootEvent(MyBooksEvents.DeleteBook(effect.bookInfo))
            is UiEffect.MarkAsRead -> userEventsHandlerWrapper.handleFinishedState(effect.bookId, bookSectionType)
            is UiEffect.RemoveFromMyBooks ->
                userEventsHandlerWrapper.handleRemoveFromMyBooks(effect.bookId, bookSectionType)
            is UiEffect.BookWasPutToArchive -> {
                // The archive change is passed to the wrapper for this section before the optional
                // toast is shown.
                userEventsHandlerWrapper.handleArchiveAction(effect.bookId, bookSectionType, isPutToArchive = true)
                effect.toastText?.let { shootEvent(MyBooksEvents.ShowToast(it)) }
            }
            is UiEffect.BookShelvesChanged -> effect.toastText?.let { shootEvent(MyBooksEvents.ShowToast(it)) }
            else -> Unit
        }
    }

    private suspend fun onBooksLoaded(pages: List<MyBookType>) {
        // Pages of both kinds are flattened in page order; a store page with a null list
        // contributes nothing.
        books = pages.filterIsInstance<MyBookType.BookDomain>().flatMap { it.listBook.orEmpty() }
        localBooks = pages.filterIsInstance<MyBookType.LocalBook>().flatMap { it.listLocalBook }
        // Safe mode is read once per delivery and the rebranding flag once per book. Books the
        // mapper returns null for get no tile, so artContents can be shorter than books.
        val isSafeMode = getIsSafeModeUnspecifiedOrEnabledUseCase()
        val loaded = books.mapNotNull {
            bookInfoMapper.map(
                it,
                it.isSynchronizedWithAnotherBookType,
                actionScreen,
                null,
                isSafeMode,
                isDraftRebrandingEnabledUseCase()
            )
        }
        // The new tiles replace the earlier ones wholesale before publishing and are never merged
        // with them.
        artContentsMutex.withLock { artContents = loaded }
        publish(isNeedScrollToFirst = false)
    }

    private fun onPaginatorState(state: State) {
        when (state) {
            // These states change nothing here, because list states are set by onBooksLoaded,
            // load-more and refresh.
            Loading, Refreshing, Idle, CacheCleared, Complete -> Unit
            // Any failure: a shown list stays with an error tail, otherwise the error screen.
            else -> launch(coroutineDispatcherProvider.io()) {
                when (val current = currentStateValue) {
                    is SectionState.StateWithList ->
                        setState(SectionState.ErrorLoadingMoreState(current.result, current.downloadedBooksInfo))
                    else -> setState(SectionState.ErrorState)
                }
                // The error toast follows the state change on every failure, including load-more
                // failures and silent refreshes.
                shootEvent(MyBooksEvents.ErrorEvent(R.string.book_request_error))
            }
        }
    }

    /**
     * Builds the list state from the loaded books and the active filters.
     */
    private fun publish(isNeedScrollToFirst: Boolean) {
        publishJob?.cancel()
        publishJob = launch(coroutineDispatcherProvider.io()) {
            // Example: a section with no books and no local files shows the cloud empty screen for
            // Cloud and the section's own empty screen otherwise, whether or not filters are
            // active.
            if (books.isEmpty() && localBooks.isEmpty()) {
                setState(
                    if (bookSectionType == BookSectionType.Cloud) SectionState.CloudEmptyState
                    else emptyBookSectionTypeToLoadedEmptyStateConverter.convert(bookSectionType)
                )
                return@launch
            }
            // Computed from all books, not only the filtered ones, and only for the Downloaded
            // section.
            val downloadedInfo = if (bookSectionType == BookSectionType.Downloaded) {
                getDownloadedBooksInfoScenario(books)
            } else {
                null
            }
            // Filters apply to store books only, and local files are always appended after the
            // kept tiles. Example: books 1, 2 and 3 with only 2 passing, plus one local file, give
            // tile 2 followed by the local file.
            val keptIds = books.filter(filterHelper::filter).map { it.hubId }.toSet()
            val items: List<DelegateAdapterItem> =
                artContents.filter { it.hubId in keptIds }.map(::TilesBookItem) +
                    localBooks.map(::UserLocalBookAdapterItem)
            // Reached when books exist but none pass the filters and there are no local files, so
            // the nothing-found message replaces the list.
            if (items.isEmpty()) {
                setState(
                    SectionState.EmptyFiltersState(
                        nothingFoundRes = R.string.book_list_nothing_found,
                        tryToChangeFiltersRes = R.string.filters_try_changing_query,
                        downloadedInfo = downloadedInfo
                    )
                )
            } else {
                setState(SectionState.LoadedState(items, isNeedScrollToFirst, downloadedInfo))
            }
        }
    }

    override fun onCleared() {
        // Releases the global watch and the section observer that were set up in init and onCreate
        // before the base cleanup runs.
        globalListenersHolder.unwatch()
        sectionEventObserver.endObserving()
        sectionEventObserver.onCleared()
        super.onCleared()
    }

    // Six placeholder rows are shown until the first list, empty or error state replaces them.
    override fun createInitialState(): SectionState =
        SectionState.InitialLoadingState(List(PLACEHOLDERS_COUNT) { PlaceholderSectionAdapterItem() })

    companion object {
        private const val PLACEHOLDERS_COUNT = 6
    }
}
