/*
 * Drives the My Books screen: it loads a MyBooksEntity through GetMyBooksScenario, publishes it in
 * entityState, and reports failures as one-shot MyBooksEvents. Construction starts five IO
 * subscription coroutines, each given this view model, and incoming UpdateEvents go to
 * handleUpdateEvent. That method either restarts the full load through initialLoad or relaunches
 * one per-section job, cancelling that section's previous job first so only the newest update of
 * each kind keeps running. A signed-out user gets an empty entity and the scenario is never
 * called. Reads and changes of lastReadBook go through the shared mutex.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.selvenix.GoalNone
import ru.calvovel.android.core.models.selvenix.SelveNixScreenTypes
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.follows.model.LandeRio
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.analytic.Action
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntityResult
import ru.calvovel.android.user.mybooks.domain.entity.SelveNixEntity
import ru.calvovel.android.user.mybooks.domain.error.MyBooksFailure
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToReadListenUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario
import ru.calvovel.android.user.mybooks.domain.usecase.HideFollowReviewBookUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.domain.usecase.SubscribeBookReviewEventUseCase
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemFactory
import ru.calvovel.android.user.mybooks.presentation.observer.MyBooksUpdateObserver
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import ru.calvovel.android.user.mybooks.presentation.scenario.GetMyBooksScenario
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderBookSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderReadAndListenBlockAdapterItem

/**
 * Screen state is a MyBooksState that starts as InitialLoadingState with placeholder items. The
 * entity data travels separately in entityState. Members marked internal can be reached from
 * anywhere in the module, not only from inside this class.
 */
class MyBooksViewModel(
    private val accountManager: AccountManager,
    private val getMyBooksScenario: GetMyBooksScenario,
    internal val myBooksListItemFactory: MyBooksListItemFactory,
    internal val myBooksUpdateObserver: MyBooksUpdateObserver,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val myBooksAnalytic: MyBooksAnalytic,
    private val getListBookInfoUseCase: GetListBookItemUseCase,
    internal val deleteUserArtFromMyBooksScenario: DeleteUserArtFromMyBooksScenario,
    private val addBookToReadListenUseCase: AddBookToReadListenUseCase,
    internal val timeUtils: TimeUtils,
    private val startCampaignUseCase: StartCampaignUseCase,
    internal val resetSelveNixScenario: ResetSelveNixScenario,
    internal val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    internal val getMyBooksCountUseCase: GetMyBooksCountUseCase,
    internal val getMyBooksInProgressUseCase: GetMyBooksInProgressUseCase,
    internal val getListsUseCase: GetListsUseCase,
    internal val getSelveNixEntityUseCase: GetSelveNixEntityUseCase,
    private val rateBookUseCase: RateBookUseCase,
    internal val subscribeToBookRatingChangedEventUseCase: SubscribeToBookRatingChangedEventUseCase,
    internal val subscribeToBookReviewEventUseCase: SubscribeBookReviewEventUseCase,
    internal val getVisibleFollowReviewBookScenario: GetVisibleFollowReviewBookScenario,
    private val hideFollowReviewBookUseCase: HideFollowReviewBookUseCase,
    internal val logger: Logger,
    private val showOfflineModeScenario: ShouldShowOfflineModeScenario,
    private val showDialogUseCase: ShowDialogUseCase,
    internal val getSingleBookInArtListByUrlUseCase: GetSingleBookInArtListByUrlUseCase,
    internal val shouldShowOfflineModeByAppConnectionScenario: ShouldShowOfflineModeByAppConnectionScenario,
    private val getAppConnectionStateFlowUseCase: GetAppConnectionStateFlowUseCase,
) : BaseViewModel<MyBooksState>() {

    // Handle to the running full load. initialLoad and forceLoad cancel it before replacing it,
    // and onCreate cancels it without starting a new one.
    internal var loadJob: Job? = null
    // Set by onCreate to the coroutine that resets SelveNix on IO.
    private var resetSelveNixJob: Job? = null
    // Each section job below holds the latest coroutine for one UpdateEvent kind.
    // handleUpdateEvent cancels the old one before storing the new one, so two updates of the same
    // kind never run side by side.
    private var countersJob: Job? = null
    private var purchasedJob: Job? = null
    private var shelfJob: Job? = null
    private var selveNixJob: Job? = null
    private var progressJob: Job? = null
    private var lastReadBookJob: Job? = null

    // A null value means no data is available yet. forceLoad and a FullRefresh with showLoading
    // set it back to null, while a signed-out user gets an empty but non-null entity.
    internal val entityState: MutableStateFlow<MyBooksEntity?> = MutableStateFlow(null)
    // Guards the check-then-clear of lastReadBook in hideFollowReviewBook and
    // hideLastReadBookIfMatches.
    internal val mutex = Mutex()

    // These subscriptions begin when the view model is built, before onCreate, and each runs on
    // the IO dispatcher until the view model's scope ends.
    init {
        launch(coroutineDispatcherProvider.io(), block = MyBooksViewModelSubscribeOnUpdateEventsClosure(this))

        launch(coroutineDispatcherProvider.io(), block = MyBooksViewModelSubscribeOnUpdateDataClosure(this))

        launch(
            coroutineDispatcherProvider.io(),
            block = MyBooksViewModelSubscribeOnBookRatingChangedEventClosure(this)
        )

        launch(coroutineDispatcherProvider.io(), block = MyBooksViewModelSubscribeOnBookReviewEventClosure(this))

        launch(coroutineDispatcherProvider.io(), block = MyBooksViewModelSubscribeOnOfflineModeClosure(this))
    }

    // The update observer is bound to the given lifecycle with STARTED as its threshold, on the UI
    // dispatcher. Any load still in flight is cancelled, and the SelveNix reset is launched on IO.
    fun onCreate(lifecycleOwner: LifecycleOwner) {
        startCampaignUseCase(IxreNiaCampaign.MyBooksView)
        launch(coroutineDispatcherProvider.ui()) {
            myBooksUpdateObserver.setLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
        }
        loadJob?.cancel()
        resetSelveNixJob =
            launch(coroutineDispatcherProvider.io(), block = MyBooksViewModelResetSelveNixClosure(this))
    }

    // Looks up the book only to get its art type for analytics. An unknown id gives a null art
    // type, and the event is still sent with section ReadListen and action SELECT_MENU.
    fun sendHideFromMyBooksEvent(bookId: Long) {
        viewModelScope.launch {
            val item = getListBookInfoUseCase(bookId)
            myBooksAnalytic.onDeleteFromMyBooksClicked(
                item?.getArtType(),
                Action.SELECT_MENU,
                sectionType = BookSectionType.ReadListen,
                bookId = bookId
            )
        }
    }

    // A call made during the first load is dropped. For example, while the state is
    // InitialLoadingState and loadJob is active, even a refresh=true request returns without
    // effect. In every other case the old job is cancelled and a new one is started.
    fun initialLoad(refresh: Boolean) {
        val isWaitingLoad =
            currentStateValue is MyBooksState.InitialLoadingState &&
                loadJob?.isActive == true
        if (isWaitingLoad) {
            return
        } else {
            loadJob?.cancel()
        }

        // The job's own coroutine scope is handed to the scenario together with the refresh flag.
        loadJob = launch(coroutineDispatcherProvider.io()) {
            initialLoadInternal(this, refresh)
        }
    }

    internal suspend fun initialLoadInternal(scope: CoroutineScope, refresh: Boolean) {
        // Signed-out path: every list is empty, counts and subscription are null, and goalNone is
        // GoalNone. Because goalNone is not null, getSelveNixScreenType later returns
        // SET_READ_GOAL for such a user.
        if (accountManager.user == null) {
            entityState.value = MyBooksEntity(
                booksInProgress = emptyList(),
                purchased = emptyList(),
                bookLists = emptyList(),
                sectionBookCount = null,
                litresSubscription = null,
                landeRio = LandeRio(false, emptyList()),
                lastReadBook = null,
                selveNixEntity = SelveNixEntity(
                    goalAchievePerYear = null,
                    goalAchievePerDay = null,
                    goalNone = GoalNone
                ),
                downloadedBooks = emptyList()
            )
            return
        }

        // Left carries a MyBooksFailure and Right a MyBooksEntityResult. Each goes to its own
        // handler below.
        when (val result = getMyBooksScenario.invoke(scope, refresh)) {
            is Either.Left -> {
                processLoadError(result.value)
            }

            is Either.Right -> {
                processMyBooksResult(result.value)
            }
        }
    }

    // Unlike initialLoad, this never skips. Any running load is cancelled and replaced, whatever
    // the current state is.
    fun forceLoad(refresh: Boolean) {
        loadJob?.cancel()
        loadJob = launch(coroutineDispatcherProvider.io()) {
            forceLoadInternal(this, refresh)
        }
    }

    internal suspend fun forceLoadInternal(scope: CoroutineScope, refresh: Boolean) {
        // Same signed-out short-circuit as initialLoadInternal: the empty entity is published and
        // the scenario is not called.
        if (accountManager.user == null) {
            entityState.value = MyBooksEntity(
                booksInProgress = emptyList(),
                purchased = emptyList(),
                bookLists = emptyList(),
                sectionBookCount = null,
                litresSubscription = null,
                landeRio = LandeRio(false, emptyList()),
                lastReadBook = null,
                selveNixEntity = SelveNixEntity(
                    goalAchievePerYear = null,
                    goalAchievePerDay = null,
                    goalNone = GoalNone
                ),
                downloadedBooks = emptyList()
            )
            return
        }

        // The previous entity is cleared before fetching, so observers see no data during the
        // reload. If the load then fails, entityState stays null, because processLoadError does
        // not restore it. initialLoadInternal, by contrast, keeps the old entity until a result
        // arrives.
        entityState.value = null

        when (val result = getMyBooksScenario.invoke(scope, refresh)) {
            is Either.Left -> {
                processLoadError(result.value)
            }

            is Either.Right -> {
                processMyBooksResult(result.value)
            }
        }
    }

    // Suspends on the IO dispatcher until the UI state has reached LoadedState, unless it is
    // already loaded. It then reads entityState: a null goalNone means MAIN_SCREEN_READ_GOAL, and
    // anything else means SET_READ_GOAL. A null entity or selveNixEntity also counts as null
    // goalNone.
    suspend fun getSelveNixScreenType(): SelveNixScreenTypes?  = withContext(coroutineDispatcherProvider.io()) {
        // Wait for the first loaded state before reading the goal
        when(currentStateValue !is MyBooksState.LoadedState) {
            // The value of this when is thrown away. The branch exists only to suspend until the
            // state is loaded, and it returns at once if the state is already loaded.
            true -> MyBooksViewModelGetSelveNixScreenTypeInvokeSuspendInlinedFilterClosure2x1(uiState).first()
            else -> null
        }
        // For example, the signed-out entity carries goalNone = GoalNone and yields SET_READ_GOAL.
        // An entity whose goalNone is null, or no entity at all, yields MAIN_SCREEN_READ_GOAL.
        if(entityState.value?.selveNixEntity?.goalNone == null) SelveNixScreenTypes.MAIN_SCREEN_READ_GOAL
        else SelveNixScreenTypes.SET_READ_GOAL
    }

    // Every event is logged under the my_book_observer tag and then dispatched by type. Only
    // FullRefresh touches the whole screen.
    internal suspend fun handleUpdateEvent(event: UpdateEvent) {
        logger.d("my_book_observer", "ViewModel handle event: $event")
        when (event) {
            is UpdateEvent.FullRefresh -> {
                // This resets the UI to placeholders and clears the entity first. Because the
                // state then becomes InitialLoadingState, the next initialLoad call is ignored if
                // loadJob is still active.
                if (event.showLoading) {
                    setState(createInitialState())
                    entityState.value = null
                }
                initialLoad(event.forceRefresh)
            }

            is UpdateEvent.Progress -> {
                // The book is added to the read/listen list before the progress job is relaunched.
                addBookToReadListenUseCase(event.bookId)
                progressJob?.cancel()
                progressJob = launch(
                    coroutineDispatcherProvider.io(),
                    block = MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure(event, this, this)
                )
            }

            is UpdateEvent.SelveNix -> {
                selveNixJob?.cancel()
                selveNixJob = launch(
                    coroutineDispatcherProvider.io(),
                    block = MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure2(event, this, this)
                )
            }

            is UpdateEvent.Shelf -> {
                shelfJob?.cancel()
                shelfJob = launch(
                    coroutineDispatcherProvider.io(),
                    block = MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure3(event, this, this)
                )
            }

            is UpdateEvent.Purchased -> {
                purchasedJob?.cancel()
                purchasedJob = launch(
                    coroutineDispatcherProvider.io(),
                    block = MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure4(event, this, this)
                )
            }

            is UpdateEvent.Counters -> {
                // Same cancel-then-relaunch pattern as the other sections. This closure receives
                // the event a second time as an extra argument.
                countersJob?.cancel()
                countersJob = launch(
                    coroutineDispatcherProvider.io(),
                    block = MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure5(
                        event,
                        this,
                        this,
                        event
                    )
                )
            }

            is UpdateEvent.LastReadBook -> {
                lastReadBookJob?.cancel()
                lastReadBookJob = launch(
                    coroutineDispatcherProvider.io(),
                    block = MyBooksViewModelHandleUpdateEventInlinedHandleUpdateGenericClosure6(event, this, this)
                )
            }
        }
    }

    // The network-error message is shown only when the app is disconnected and not in offline
    // mode. Every other case gets the generic load error.
    private suspend fun processLoadError(failure: MyBooksFailure) {
        when {
            getAppConnectionStateFlowUseCase().value.isNotConnected() && !isOfflineMode() -> showNetworkError()
            else -> {
                showLoadError()
            }
        }

        // Only NoDataFailure moves the screen to InitialLoadingErrorState. Other failures show the
        // message and leave the current state and entity as they were.
        if (failure is MyBooksFailure.NoDataFailure) {
            processMyBooksInitialError()
        }
    }

    internal suspend fun processMyBooksInitialError() {
        setState(MyBooksState.InitialLoadingErrorState)
    }

    internal suspend fun showNetworkError() {
        shootEvent(MyBooksEvents.ErrorEvent(R.string.no_internet_connection_my_books))
    }

    // A partial result is still published. If any section failed, hasAtLeastOneFailure makes the
    // generic error event fire while the loaded data stays on screen.
    internal suspend fun processMyBooksResult(result: MyBooksEntityResult) {
        entityState.value = result.myBooksEntity

        val isError = result.hasAtLeastOneFailure

        if (isError) {
            showLoadError()
        }
    }

    internal suspend fun showLoadError() {
        shootEvent(MyBooksEvents.ErrorEvent(R.string.book_request_error))
    }

    // Runs on viewModelScope with its default dispatcher, separately from the caller's coroutine.
    internal fun deleteBookFromMyBooks(book: BookInfoDomain) {
        viewModelScope.launch(block = MyBooksViewModelDeleteBookFromMyBooksClosure(this, book))
    }

    // An unknown book id ends the coroutine silently. Action types not listed below are ignored.
    fun processReadAndListenActionClick(tilesActionType: TilesActionType, bookId: Long) {
        launch(coroutineDispatcherProvider.io()) {
            val item = getListBookInfoUseCase.invoke(bookId) ?: return@launch
            when (tilesActionType) {
                TilesActionType.REMOVE_FROM_MY_BOOKS -> {
                    // The deletion starts in its own coroutine, so DeleteFromMyBooks is emitted
                    // without waiting for the deletion to finish.
                    deleteBookFromMyBooks(item)
                    shootEvent(MyBooksEvents.DeleteFromMyBooks(bookId))
                }
                TilesActionType.DELETE -> {
                    // In offline mode a delete-files dialog is shown, with isAudio taken from
                    // item.isAnyAudio. Online, the UI receives a DeleteBook event carrying the
                    // whole item.
                    if (isOfflineMode()) {
                        showDialogUseCase(ImmediatelyDialog.DeleteBookFilesDialog(bookId = bookId, isAudio = item.isAnyAudio))
                    } else {
                        shootEvent(MyBooksEvents.DeleteBook(item))
                    }
                }
                TilesActionType.ADD_TO_SHELVE -> {
                    shootEvent(MyBooksEvents.AddBookToShelf(bookId))
                }

                TilesActionType.ADD_TO_ARCHIVE -> {
                    shootEvent(MyBooksEvents.AddBookToArchive(bookId))
                }

                else -> {}
            }
        }
    }

    // The update observer is released before the base class cleanup runs.
    override fun onCleared() {
        myBooksUpdateObserver.onCleared()
        super.onCleared()
    }

    // OpenReview emits on the UI dispatcher. RateAndOpenReview saves the rating on IO before the
    // write-review screen opens. Hide goes through hideFollowReviewBook.
    fun handleFollowReviewEvent(event: FollowReviewEvent) {
        when (event) {
            is FollowReviewEvent.OpenReview -> launch(coroutineDispatcherProvider.ui()) {
                shootEvent(MyBooksEvents.OpenWriteReview(event.artId))
            }
            is FollowReviewEvent.RateAndOpenReview -> launch(coroutineDispatcherProvider.io()) {
                rateBookUseCase(event.artId, event.rating)
                shootEvent(MyBooksEvents.OpenWriteReview(event.artId))
            }
            is FollowReviewEvent.Hide -> launch(coroutineDispatcherProvider.io()) {
                hideFollowReviewBook(event.artId)
            }
        }
    }

    internal suspend fun hideFollowReviewBook(bookId: Long) {
        // Only the id read is done under the lock. The use case call below runs without holding
        // it.
        val lastReadBookId = mutex.withLock {
            entityState.value?.lastReadBook?.hubId
        }

        // Only the book currently shown as last read can be hidden
        if (bookId != lastReadBookId) return

        hideFollowReviewBookUseCase(bookId)
        // The entity may change while the use case runs, for example through a reload, so the
        // match is checked again under the lock before lastReadBook is cleared.
        hideLastReadBookIfMatches(bookId = bookId)
    }

    internal suspend fun hideLastReadBookIfMatches(bookId: Long) {
        mutex.withLock {
            val currentLastReadBook = entityState.value?.lastReadBook
            if (currentLastReadBook != null && currentLastReadBook.hubId == bookId) {
                // copy leaves every other field of the entity untouched and only drops the last
                // read book.
                entityState.value = entityState.value?.copy(lastReadBook = null)
            }
        }
    }

    // Passes null to the scenario. The same check is used for error messages and for the delete
    // action.
    fun isOfflineMode(): Boolean = showOfflineModeScenario(null)

    companion object {
        // One read-and-listen placeholder followed by four book-section placeholders, five items
        // in all. Every initial state reuses this same list.
        private val placeholderItems: List<MyBooksDelegateAdapterItem> = listOf(
            PlaceholderReadAndListenBlockAdapterItem(),
            PlaceholderBookSectionAdapterItem(),
            PlaceholderBookSectionAdapterItem(),
            PlaceholderBookSectionAdapterItem(),
            PlaceholderBookSectionAdapterItem()
        )
    }

    // Used both as the base view model's starting state and when a FullRefresh asks to show
    // loading.
    override fun createInitialState(): MyBooksState =
        MyBooksState.InitialLoadingState(placeholderItems)
}
