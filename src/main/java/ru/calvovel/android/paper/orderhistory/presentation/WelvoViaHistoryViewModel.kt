/*
 * Drives a paginated order-history screen. On creation it restores a saved UI state; otherwise it
 * watches account info and loads the first page once the user is authorized. Each result is mapped
 * to a UI state, which is written to both the StateFlow and the SavedStateHandle. The paging
 * cursor is saved the same way, so a recreated screen can resume, including an interrupted page
 * request. One-off navigation events go through a replaying shared flow that the screen clears
 * after handling them.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.paper.orderhistory.domain.analytics.WelvoViaHistoryAnalytics
import ru.calvovel.android.paper.orderhistory.domain.model.WelvoViaHistoryResultWrapper
import ru.calvovel.android.paper.orderhistory.domain.usecase.GetPaperOrdersUseCase
import ru.calvovel.android.paper.orderhistory.presentation.mapper.PaperOrdersHistoryUiMapper
import ru.calvovel.android.performance.interaction.tracker.PaperPerformanceTracker

class WelvoViaHistoryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getPaperOrdersUseCase: GetPaperOrdersUseCase,
    private val mapper: PaperOrdersHistoryUiMapper,
    internal val analytics: WelvoViaHistoryAnalytics,
    private val paperPerformanceTracker: PaperPerformanceTracker,
) : ViewModel() {

    /**
     * replay = 1 keeps the latest action for a collector that subscribes late. onUiActionConsumed
     * emits null to overwrite it so it is not delivered again, and filterNotNull hides that null
     * from the screen.
     */
    private val mutableUiActions = MutableSharedFlow<WelvoViaHistoryUiAction?>(replay = 1)
    val uiAction: Flow<WelvoViaHistoryUiAction> = mutableUiActions.filterNotNull()

    private val mutableUiState = MutableStateFlow<WelvoViaHistoryUiState>(WelvoViaHistoryUiState.Loading)
    val uiState: StateFlow<WelvoViaHistoryUiState> = mutableUiState

    /**
     * Cursor of the last non-empty successful page, restored from saved state. Null means no page
     * has been stored yet, and onRetryClicked relies on that to choose between an initial load and
     * a next-page load.
     */
    private var lastSource: WelvoViaHistoryResultWrapper.Success.Source? = savedStateHandle[LAST_SOURCE_KEY]

    init {
        // The track is stopped on every outcome of filterResult, when the user is not authorized,
        // or when content first becomes visible.
        paperPerformanceTracker.startOrderHistoryLoadTrack()
        viewModelScope.launch {
            val savedState = savedStateHandle.get<WelvoViaHistoryUiState>(ORDER_HISTORY_UI_STATE_KEY)
            // Error and Content are shown again as they were. Every other state, or none, restarts
            // from account info so authorization is checked again.
            when (savedState) {
                is WelvoViaHistoryUiState.Error -> {
                    mutableUiState.emit(savedState)
                }
                is WelvoViaHistoryUiState.Content -> {
                    mutableUiState.emit(savedState)
                    val lastItem = savedState.items.lastOrNull()
                    // A trailing Loading item means a page request was still in flight when the
                    // state was saved. The request is issued again using the restored lastSource.
                    if (lastItem is WelvoViaHistoryUiState.Content.Item.Loading) {
                        loadMoreOrders()
                    }
                }
                is WelvoViaHistoryUiState.Empty,
                is WelvoViaHistoryUiState.Loading,
                is WelvoViaHistoryUiState.NotAuthorized,
                null, -> {
                    subscribeUserInfo()
                }
            }
        }
    }

    fun onAuthButtonClicked() {
        viewModelScope.launch {
            mutableUiActions.emit(
                WelvoViaHistoryUiAction.ShowAuth(
                    StartAuthArgs(
                        SourceInternal.Profile,
                        null,
                        null,
                        AuthDefaultState.Login,
                        true,
                    ),
                )
            )
        }
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            mutableUiActions.emit(WelvoViaHistoryUiAction.CloseScreen)
        }
    }

    fun onContentFirstVisible(){
        paperPerformanceTracker.stopOrderHistoryLoadTrack()
    }

    fun onGoToBooksButtonClicked() {
        viewModelScope.launch {
            mutableUiActions.emit(WelvoViaHistoryUiAction.ShowBooks)
        }
    }

    fun onLoadMore() {
        // Proceeds only when a cursor exists and its shouldLoadMore returns true. A Content list
        // that already ends with a Loading item means a request is pending, so it is skipped to
        // avoid duplicates. Non-Content states, such as Error after a failed page, pass the check.
        lastSource?.takeIf { it.shouldLoadMore() }?.let {
            val state = mutableUiState.value
            if (state !is WelvoViaHistoryUiState.Content
                || state.items.lastOrNull() !is WelvoViaHistoryUiState.Content.Item.Loading
            ) {
                loadMoreOrders()
            }
        }
    }

    fun onOrderItemClicked(orderId: Int) {
        viewModelScope.launch {
            mutableUiActions.emit(WelvoViaHistoryUiAction.ShowWelvoViaDetails(orderId))
        }
    }

    fun onRetryClicked() {
        // Without a cursor no page was ever stored, so a retry reloads from the start. Otherwise
        // it goes through onLoadMore and its duplicate-request guard.
        lastSource ?: run {
            loadInitialOrders()
            return
        }
        onLoadMore()
    }

    fun onUiActionConsumed() {
        viewModelScope.launch {
            mutableUiActions.emit(null)
        }
    }

    internal fun loadInitialOrders() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // A null argument requests the first page.
            val result = getPaperOrdersUseCase(null)
            updateUiState(filterResult(result))
        }
    }

    private fun loadMoreOrders() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The loader item is only added when the state is Content. After an error the state is
            // Error, so nothing is appended here.
            val source = lastSource ?: return@launch
            // Show a trailing loading item while the next page is requested
            updateContentItems { items ->
                if (items.lastOrNull() is WelvoViaHistoryUiState.Content.Item.Loading) {
                    items
                } else {
                    items + WelvoViaHistoryUiState.Content.Item.Loading
                }
            }
            when (val result = getPaperOrdersUseCase(source.afterId)) {
                is WelvoViaHistoryResultWrapper.Success -> with(result.value) {
                    setOrdersLastSource(result.source)
                    // This happens, for example, on a retry after a page error: the Error state is
                    // replaced by content built from this page alone, rather than appended to.
                    if (uiState.value !is WelvoViaHistoryUiState.Content) {
                        updateUiState(mapper.mapToContent(this))
                    } else {
                        // Drops every trailing Loading item, then appends the mapped page. For
                        // example, [A, B, Loading] with page [C] becomes [A, B, C]. An empty page
                        // only removes the loader.
                        updateContentItems { currentItems ->
                            currentItems.dropLastWhile {
                                it is WelvoViaHistoryUiState.Content.Item.Loading
                            } + if (items.isNullOrEmpty()) {
                                emptyList<WelvoViaHistoryUiState.Content.Item>()
                            } else {
                                mapper.mapToUi(items)
                            }
                        }
                    }
                }
                is WelvoViaHistoryResultWrapper.Error.Network -> {
                    // lastSource is left unchanged on failure, so a retry asks for the same page
                    // again.
                    updateUiState(WelvoViaHistoryUiState.Error.Network)
                }
                is WelvoViaHistoryResultWrapper.Error.Unknown -> {
                    updateUiState(WelvoViaHistoryUiState.Error.Unknown)
                }
            }
        }
    }

    /**
     * Keeps the in-memory and saved cursor identical, so a restored ViewModel pages from the same
     * position.
     */
    private fun setOrdersLastSource(source: WelvoViaHistoryResultWrapper.Success.Source?) {
        lastSource = source
        savedStateHandle[LAST_SOURCE_KEY] = source
    }

    private fun subscribeUserInfo() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // distinctUntilChanged skips repeated identical account info. Each change to
            // authorized reloads the first page. A change to unauthorized clears the cursor and
            // shows NotAuthorized.
            getAccountInfoUseCase().distinctUntilChanged().collect { info ->
                if (info.isAuthorized) {
                    loadInitialOrders()
                } else {
                    setOrdersLastSource(null)
                    paperPerformanceTracker.stopOrderHistoryLoadTrack()
                    updateUiState(WelvoViaHistoryUiState.NotAuthorized)
                }
            }
        }
    }

    /**
     * Does nothing unless the current state is Content, so transforms requested during Loading,
     * Error or Empty are dropped.
     */
    internal suspend fun updateContentItems(
        transform: (List<WelvoViaHistoryUiState.Content.Item>) -> List<WelvoViaHistoryUiState.Content.Item>
    ) {
        val state = uiState.value
        if (state is WelvoViaHistoryUiState.Content) {
            updateUiState(WelvoViaHistoryUiState.Content(transform(state.items)))
        }
    }

    internal suspend fun updateUiState(state: WelvoViaHistoryUiState) {
        // Writing to saved state before emitting keeps the stored copy in step with what observers
        // receive.
        savedStateHandle[ORDER_HISTORY_UI_STATE_KEY] = state
        mutableUiState.emit(state)
    }

    private fun filterResult(result: WelvoViaHistoryResultWrapper): WelvoViaHistoryUiState =
        when (result) {
            is WelvoViaHistoryResultWrapper.Success -> with(result.value) {
                // An empty first page stores no cursor, so lastSource keeps its previous value and
                // no further pages are requested from it.
                if (items.isNullOrEmpty()) {
                    analytics.logOpenEmpty()
                    paperPerformanceTracker.stopOrderHistoryLoadTrack()
                    WelvoViaHistoryUiState.Empty
                } else {
                    analytics.logOpen()
                    setOrdersLastSource(result.source)
                    paperPerformanceTracker.stopOrderHistoryLoadTrack()
                    mapper.mapToContent(this)
                }
            }
            is WelvoViaHistoryResultWrapper.Error.Network -> {
                analytics.logNetworkErrorReceived()
                paperPerformanceTracker.stopOrderHistoryLoadTrack()
                WelvoViaHistoryUiState.Error.Network
            }
            is WelvoViaHistoryResultWrapper.Error.Unknown -> {
                analytics.logUnknownErrorReceived()
                paperPerformanceTracker.stopOrderHistoryLoadTrack()
                WelvoViaHistoryUiState.Error.Unknown
            }
        }

    companion object {
        /**
         * Keys under which the cursor and the last UI state are kept in the SavedStateHandle
         * across process recreation.
         */
        private const val LAST_SOURCE_KEY = "paper_orders_last_source"
        private const val ORDER_HISTORY_UI_STATE_KEY = "paper_order_history_ui_state"
    }
}
