/*
 * Drives a paged order-history screen. It restores a saved UI state, or, when none is usable,
 * watches the login flag and loads the first page, then appends further pages on request. Outside
 * init, every state change goes through updateUiState, which writes to SavedStateHandle before
 * emitting to the StateFlow, so a restore after process death sees the newest state. The source of
 * the last successful page is kept in lastSource and also saved; its shouldLoadMore decides
 * whether a trailing Loading item is embedded and whether onLoadMore may fetch. One-shot
 * navigation events go out through a separate SharedFlow.
 */
package ru.calvovel.android.paperorderhistory.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.paperorderhistory.domain.analytics.WelvoViaHistoryAnalytics
import ru.calvovel.android.paperorderhistory.domain.model.WelvoViaHistoryResultWrapper
import ru.calvovel.android.paperorderhistory.domain.model.WelvoViaHistoryResultWrapper.Success.Source
import ru.calvovel.android.paperorderhistory.domain.usecase.GetPaperOrdersUseCase
import ru.calvovel.android.paperorderhistory.presentation.mapper.PaperOrdersHistoryUiMapper
import timber.log.Timber

class WelvoViaHistoryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getPaperOrdersUseCase: GetPaperOrdersUseCase,
    private val mapper: PaperOrdersHistoryUiMapper,
    internal val analytics: WelvoViaHistoryAnalytics,
) : ViewModel() {

    /**
     * There is no replay, so an action emitted while nothing collects is dropped; the one extra
     * slot lets emit return without waiting for a slow collector.
     */
    private val mutableUiAction = MutableSharedFlow<WelvoViaHistoryUiAction>(
        extraBufferCapacity = 1
    )
    val uiAction: SharedFlow<WelvoViaHistoryUiAction> = mutableUiAction

    private val mutableUiState = MutableStateFlow<WelvoViaHistoryUiState>(
        WelvoViaHistoryUiState.Loading
    )
    val uiState: StateFlow<WelvoViaHistoryUiState> = mutableUiState

    /**
     * Read from saved state so that a restored Content state keeps the paging decision of the page
     * it came from.
     */
    private var lastSource = savedStateHandle.get<Source>(PAPER_ORDERS_LAST_SOURCE)

    init {
        // Restore the state saved before process death, if any
        viewModelScope.launch {
            // Error and Content are shown again as saved; every other state, or nothing saved,
            // starts over from the login check, since those states are only outcomes of a first
            // load or of the login flag.
            when (val state = savedStateHandle.get<WelvoViaHistoryUiState>(
                PAPER_ORDER_HISTORY_UI_STATE
            )) {
                is WelvoViaHistoryUiState.Error -> mutableUiState.emit(state)
                is WelvoViaHistoryUiState.Content -> {
                    mutableUiState.emit(state)
                    // A trailing Loading item means a next-page fetch was wanted when the state
                    // was saved, so it is requested again.
                    if (state.items.lastOrNull() is WelvoViaHistoryUiState.Content.Item.Loading) {
                        loadMoreOrders()
                    }
                }
                is WelvoViaHistoryUiState.Empty,
                is WelvoViaHistoryUiState.Loading,
                is WelvoViaHistoryUiState.NotAuthorized,
                null -> subscribeUserInfo()
            }
        }
    }

    private fun subscribeUserInfo() {
        // The collect keeps running for the ViewModel's lifetime: each true value starts a fresh
        // first-page load, and each false value clears the saved source and shows NotAuthorized.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            getAccountInfoUseCase.getLogin()
                .collect { isLoggedIn ->
                    if (isLoggedIn) {
                        loadInitialOrders()
                    } else {
                        setOrdersLastSource(null)
                        updateUiState(WelvoViaHistoryUiState.NotAuthorized)
                    }
                }
        }
    }

    internal fun loadInitialOrders() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Loading is only emitted when the screen is not already showing it, which avoids a
            // duplicate save and emission.
            mutableUiState.value.let { oldState ->
                if (oldState !is WelvoViaHistoryUiState.Loading) {
                    updateUiState(WelvoViaHistoryUiState.Loading)
                }
            }
            when (val result = getPaperOrdersUseCase(offset = 0)) {
                is WelvoViaHistoryResultWrapper.Success -> {
                    if (result.source == Source.FROM_CACHE) {
                        analytics.sendWelvoViaHistoryCachedView()
                    }
                    // An empty Success shows Empty without storing its source, so lastSource keeps
                    // whatever value it had before.
                    if (result.data.isEmpty()) {
                        updateUiState(WelvoViaHistoryUiState.Empty)
                    } else {
                        setOrdersLastSource(result.source)
                        // With embedLoading set, the mapper appends a Loading item, which is the
                        // marker onLoadMore checks before fetching.
                        updateUiState(mapper.mapToContent(
                            orders = result.data,
                            embedLoading = result.source.shouldLoadMore()
                        ))
                    }
                }

                is WelvoViaHistoryResultWrapper.Error -> {
                    // Timeouts are not logged, but they still reach the Error state and the
                    // analytics event below.
                    if (result.error !is SocketTimeoutException) {
                        Timber.e(result.error, "Error get orders history")
                    }
                    updateUiState(WelvoViaHistoryUiState.Error)
                    analytics.sendWelvoViaHistoryCachedViewError(result.error.message)
                }

                is WelvoViaHistoryResultWrapper.Empty -> {
                    updateUiState(WelvoViaHistoryUiState.Empty)
                }
            }
        }
    }

    private fun loadMoreOrders() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val currentState = mutableUiState.value
            if (currentState !is WelvoViaHistoryUiState.Content) {
                return@launch
            }
            // The offset is the number of orders already shown; for example, with 20 orders on
            // screen, the next request uses offset 20.
            when (val result = getPaperOrdersUseCase(currentState.orderCount)) {
                is WelvoViaHistoryResultWrapper.Success -> {
                    setOrdersLastSource(result.source)
                    // The first orderCount items are taken as Order entries and unwrapped back to
                    // their data, so the mapper can rebuild the whole list with the new page
                    // appended; for example, 20 shown plus 10 fetched gives 30 orders. The
                    // snapshot from before the request is used.
                    val existingOrders = (currentState.items.slice(
                        0 until currentState.orderCount
                    ) as List<WelvoViaHistoryUiState.Content.Item.Order>).map { it.data }
                    updateUiState(mapper.mapToContent(
                        orders = existingOrders + result.data,
                        embedLoading = result.source.shouldLoadMore()
                    ))
                }

                is WelvoViaHistoryResultWrapper.Error -> {
                    // On failure the list is left as it is, so its trailing Loading item stays and
                    // a later onLoadMore or retry can request the same page again.
                    if (result.error !is SocketTimeoutException) {
                        Timber.e(result.error, "Error loading more orders history")
                    }
                }

                is WelvoViaHistoryResultWrapper.Empty -> {
                    // No further orders: removing the Loading item ends the list, so onLoadMore no
                    // longer finds its marker and stops fetching.
                    updateContentItems { items ->
                        items.filter { item -> item !is WelvoViaHistoryUiState.Content.Item.Loading }
                    }
                }
            }
        }
    }

    private fun setOrdersLastSource(source: Source?) {
        // The field and the saved copy are always set together, so the paging decision survives
        // process death along with the UI state.
        lastSource = source
        savedStateHandle[PAPER_ORDERS_LAST_SOURCE] = source
    }

    internal suspend fun updateContentItems(
        transform: (List<WelvoViaHistoryUiState.Content.Item>) -> List<WelvoViaHistoryUiState.Content.Item>
    ) {
        val currentState = uiState.value
        // A no-op unless the screen currently shows Content; the new Content is built from the
        // transformed items alone.
        if (currentState is WelvoViaHistoryUiState.Content) {
            updateUiState(WelvoViaHistoryUiState.Content(transform(currentState.items)))
        }
    }

    // Saves the state so it can be restored after process death
    internal suspend fun updateUiState(state: WelvoViaHistoryUiState) {
        // Saved before emitting, so the stored state is never older than the one a collector has
        // already received.
        savedStateHandle[PAPER_ORDER_HISTORY_UI_STATE] = state
        mutableUiState.emit(state)
    }

    fun onAuthButtonClicked() {
        viewModelScope.launch {
            mutableUiAction.emit(WelvoViaHistoryUiAction.ShowAuth(
                args = StartAuthArgs(
                    SourceInternal.Profile,
                    null,
                    null,
                    AuthDefaultState.Login,
                    true
                )
            ))
        }
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            mutableUiAction.emit(WelvoViaHistoryUiAction.CloseScreen)
        }
    }

    fun onGoToBooksButtonClicked() {
        viewModelScope.launch {
            mutableUiAction.emit(WelvoViaHistoryUiAction.ShowBooks)
        }
    }

    /**
     * The next page is requested only when the list ends with the Loading item.
     * Without a source that allows more pages, nothing is requested.
     */
    fun onLoadMore() {
        // Copied to a local value so the null check and the shouldLoadMore call see the same
        // value.
        val source = lastSource
        if (source != null && source.shouldLoadMore()) {
            val currentState = mutableUiState.value
            if (
                currentState is WelvoViaHistoryUiState.Content &&
                currentState.items.lastOrNull() is WelvoViaHistoryUiState.Content.Item.Loading
            ) {
                loadMoreOrders()
            }
        }
    }

    fun onOrderItemClicked(orderId: Int) {
        viewModelScope.launch {
            mutableUiAction.emit(WelvoViaHistoryUiAction.ShowWelvoViaDetails(orderId = orderId))
        }
    }

    /**
     * A null source or an Error state means no page is shown, so loading restarts at offset 0.
     * Otherwise the next page is fetched.
     */
    fun onRetryClicked() {
        val source = lastSource
        // An Error state restarts at offset 0 even when a source is known, because no page is on
        // screen to continue from.
        if (source == null || mutableUiState.value is WelvoViaHistoryUiState.Error) {
            loadInitialOrders()
        } else {
            onLoadMore()
        }
    }

    companion object {
        /**
         * Keys under which the source and the UI state are written to, and read back from, the
         * SavedStateHandle.
         */
        private const val PAPER_ORDERS_LAST_SOURCE = "paper_orders_last_source"
        private const val PAPER_ORDER_HISTORY_UI_STATE = "paper_order_history_ui_state"
    }
}
