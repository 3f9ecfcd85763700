/*
 * Holds the shared state and event flow for screens that show books as a tile list. Domain books
 * come in through postBooks and are mapped to ArtContent off the main thread under a mutex. They
 * are then wrapped as TilesBookItem, passed through a subclass hook that may add extra items, and
 * stored in a StateFlow. That StateFlow is combined with the posted load State into
 * tilesViewState. User and global events go to injected handlers on bgScope, and each result
 * triggers a refresh, publishes a UiEffect, or swaps tiles whose hubId matches a modified item.
 * Subclasses supply loading and paging through the abstract methods, which loadData and
 * initialLoadData dispatch to.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.state.LoadDataState
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.ui.BookViewState
import ru.calvovel.android.tiles.ui.BookViewStateMapper
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * T is the domain book type that the subclass's repository posts; mapBookInfo turns it into tiles.
 */
abstract class BaseBookListViewModel<T : BookInfoDomain>(
    val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    val savedStateHandle: SavedStateHandle,
    private val sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appNavigator: AppNavigator,
) : ViewModel() {
    /**
     * A LiveData lets postState be called from any thread; state stays null until the first post.
     */
    private val stateLiveData = MutableLiveData<State>()
    val state: State? get() = stateLiveData.value
    /**
     * Passed to the mapper and to both event handlers; it is null unless a subclass overrides it.
     */
    open val actionScreen: TilesActionScreen? get() = null
    /**
     * A null value makes getSaveBookPolicy fall back to SaveBookPolicy.Default.
     */
    internal var saveBookPolicy: SaveBookPolicy? = null
    /**
     * The SupervisorJob keeps one failed child from cancelling the others. The scope is not tied
     * to viewModelScope, so onCleared cancels its children by hand.
     */
    val bgScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val tileItemsFlow = MutableStateFlow<List<DelegateAdapterItem>>(emptyList())
    val tileItems: List<DelegateAdapterItem> get() = tileItemsFlow.value
    val tilesFlow: StateFlow<List<DelegateAdapterItem>> get() = tileItemsFlow.asStateFlow()
    /**
     * Resolved lazily through Koin on first access, as are the other injected handlers below.
     */
    private val bookInfoMapper: BookInfoMapper by inject(BookInfoMapper::class.java)

    /**
     * Being lazy means the combine is built only after construction, once bookViewStateMapper
     * below is set. Nothing is emitted until postState has given the LiveData a value and the tile
     * flow has emitted.
     */
    val tilesViewState: Flow<BookViewState<DelegateAdapterItem>> by lazy {
        combine(stateLiveData.asFlow(), tileItemsFlow, bookViewStateMapper::mapNewTiles)
    }
    private val bookViewStateMapper = BookViewStateMapper()
    /**
     * StateFlow skips equal values, so the same effect won't re-emit until resetUiEffect sets None
     * after the UI consumes it.
     */
    private val mutableUiEffectFlow = MutableStateFlow<UiEffect>(UiEffect.None)
    val uiEffectFlow: StateFlow<UiEffect> get() = mutableUiEffectFlow
    private val globalListenersHolder : GlobalListenersHolder by inject(GlobalListenersHolder::class.java)
    private val globalEventsHandler: GlobalEventsHandler by inject(GlobalEventsHandler::class.java)
    private val userEventsHandler: UserEventsHandler by inject(UserEventsHandler::class.java)
    private val playOrPauseAudioBookScenario: PlayOrPauseAudioBookScenario by inject(PlayOrPauseAudioBookScenario::class.java)
    /**
     * Ensures that one mapping-and-publish pass finishes before the next one writes the tile list.
     */
    private val mutex = Mutex()
    /**
     * Holds the latest mapping job so that a newer postBooks can cancel it.
     */
    private var bookInfoJob: Job? = null

    init {
        // Listening starts at construction; disableGlobalListeners and onCleared stop it.
        enableGlobalListeners()
    }

    private fun enableGlobalListeners() {
        globalListenersHolder.watch(EventSource.entries)
        // The collector runs on viewModelScope, so it ends when the ViewModel is cleared.
        viewModelScope.launch {
            globalListenersHolder.eventFlow.collect { event ->
                handleGlobalEvent(event)
            }
        }
    }

    private fun handleGlobalEvent(event: GlobalEvent) {
        bgScope.launch {
            // Only book tiles are passed, as a snapshot of their current content; a null result
            // means nothing changed.
            val result = globalEventsHandler.handle(event, tileItems.filterIsInstance<TilesBookItem>().map { it.artContent }, actionScreen)
            updateByEventResult(result ?: return@launch)
        }
    }

    open fun sendPageViewEvent(
        firstCompletelyVisibleItemIndex: Int,
        sourceInternalHistory: SourceInternalHistory
    ) {
    }

    /**
     * A null list maps to empty. Books for which the mapper returns null are dropped, so 3 books
     * with one unmappable item give 2 ArtContent. Safe mode is read once per call, and the
     * rebranding flag is read once per book.
     */
    open suspend fun mapBookInfo(list: List<T>?): List<ArtContent> {
        val isSafeMode = getIsSafeModeUnspecifiedOrEnabledUseCase()
        return list.orEmpty().mapNotNull {
            bookInfoMapper.map(
                it,
                it.isSynchronizedWithAnotherBookType,
                actionScreen,
                null,
                isSafeMode,
                isDraftRebrandingEnabledUseCase()
            )
        }
    }


    /**
     * Returns at once; if it is called again before mapping ends, only the newest list is
     * published.
     */
    fun postBooks(
        list: List<T>?,
    ) {
        updateFlowByBookInfo(list)
    }

    /**
     * Subclass hook for inserting non-book items; by default the list is returned unchanged.
     */
    open suspend fun addExtraItemsInBetweenTiles(list: List<DelegateAdapterItem>): List<DelegateAdapterItem> = list

    /**
     * Several posts made before the main thread runs collapse into the last one.
     */
    fun postState(state: State) {
        stateLiveData.postValue(state)
    }

    open fun getSaveBookPolicy() = saveBookPolicy ?: SaveBookPolicy.Default

    open fun refreshCurrent() {}

    fun setSaveBookPolicy(saveBookPolicy: SaveBookPolicy) {
        this.saveBookPolicy = saveBookPolicy
    }

    abstract fun initRepository()
    abstract fun hasMore(): Boolean
    abstract fun loadInitial()
    abstract fun refreshBooks()
    abstract fun loadMore()
    abstract fun isLoading(): Boolean

    open fun handleUserEvent(event: UserEvent) {
        bgScope.launch {
            val result = userEventsHandler.handle(event, actionScreen)
            updateByEventResult(result ?: return@launch)
        }
    }

    /**
     * Empty stops at once. ForceRefresh reloads and skips both the effect and the patch. Every
     * other result publishes its effect first and then patches the tiles.
     */
    private fun updateByEventResult(result: EventHandledResult) {
        when (result) {
            is EventHandledResult.Empty -> return
            is EventHandledResult.ForceRefresh -> {
                refreshBooks()
                return
            }
            else -> {
                // no-op
            }
        }
        result.uiEffect?.let { effect -> mutableUiEffectFlow.update { effect } }

        if (result.modifiedItems.isEmpty()) return

        // If two modified items share a hubId, the later one wins.
        val modifiedIdToArtContent = result.modifiedItems.associateBy { it.hubId }

        // Size and order stay the same, and only book tiles with a matching hubId are replaced.
        // For example, tiles [A(1), banner, B(2)] with modified [B'(2)] become [A, banner,
        // TilesBookItem(B')]; ids not on screen are ignored.
        tileItemsFlow.update { currentItems ->
            currentItems.toMutableList().map { item ->
                if (item !is TilesBookItem) return@map item

                val hubId = item.artContent.hubId
                modifiedIdToArtContent[hubId]?.let { content ->
                    TilesBookItem(content)
                } ?: item
            }
        }
        // The patch is applied atomically to the current list on the background thread.
    }

    /**
     * Maps each load kind to the matching abstract loader of the subclass.
     */
    open fun loadData(loadDataState: LoadDataState) {
        when (loadDataState) {
            LoadDataState.Initial -> loadInitial()
            LoadDataState.Refresh -> refreshBooks()
            LoadDataState.More -> loadMore()
        }
    }

    /**
     * Replaces the whole list after running it through addExtraItemsInBetweenTiles.
     */
    suspend fun updateFlowByNewItems(list: List<DelegateAdapterItem>) {
        val items = addExtraItemsInBetweenTiles(list)
        tileItemsFlow.update { items }
    }

    private suspend fun updateFlowByArtContent(list: List<ArtContent>) {
        updateFlowByNewItems(list.map(::TilesBookItem))
    }

    private fun updateFlowByBookInfo(
        list: List<T>?,
    ) {
        // Cancelling first means a slow mapping of an older list can't overwrite a newer one.
        bookInfoJob?.cancel()
        // Dispatchers.Default replaces bgScope's IO dispatcher for this CPU-bound mapping.
        bookInfoJob = bgScope.launch(Dispatchers.Default) {
            mutex.withLock {
                val mapped = mapBookInfo(list)
                // Catches a cancel that arrives after mapping ends, so a stale result is dropped
                // before it is published.
                ensureActive()
                updateFlowByArtContent(mapped)
            }
        }
    }

    fun initialLoadData(screenName: String) {
        val isTilesEmpty = tileItemsFlow.value.isEmpty()
        // A full load runs if no state was ever posted or there are no tiles. Otherwise, for
        // example when a screen returns with data kept, refreshCurrent runs instead.
        if (stateLiveData.value == null || isTilesEmpty) {
            loadData(LoadDataState.Initial)
        } else {
            refreshCurrent()
        }
    }

    fun resetUiEffect() {
        mutableUiEffectFlow.update { UiEffect.None }
    }

    fun onBookListSubmittedOnUI(bookList: List<BookInfoDomain>, listName: String?) {
        // This runs in the application scope, so the analytics send keeps going after the
        // ViewModel is cleared.
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
            sendLoadedBooksInListAnalyticsUseCase.invoke(bookList, listName)
        }
    }

    public override fun onCleared() {
        // Only the children are cancelled; bgScope's own job stays active.
        bgScope.coroutineContext.cancelChildren()
        globalListenersHolder.unwatch()
    }

    fun pauseBook(book: BookInfoDomain, source: SourceInternal) {
        // Hands the book's hubId and the source to the play/pause scenario on the background
        // scope.
        bgScope.launch {
            playOrPauseAudioBookScenario.invoke(
                bookId = book.hubId,
                sourceInternal = source
            )
        }
    }

    fun openRecommendationSurvey(sourceInternal: SourceInternal) {
        appNavigator.openSurvey(sourceInternal)
    }

    fun disableGlobalListeners(){
        // Stops the watching started in init; the collector on viewModelScope keeps running but
        // receives whatever the holder emits.
        globalListenersHolder.unwatch()
    }
}
