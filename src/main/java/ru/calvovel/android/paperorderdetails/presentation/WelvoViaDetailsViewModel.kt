/*
 * Drives an order-details screen: it exposes the current screen state as a StateFlow and one-off
 * commands such as dialogs, snackbars and closing as a SharedFlow, and it forwards user events to
 * analytics. On start it either restores a state saved in the SavedStateHandle or starts a load on
 * the IO dispatcher. Cancelling an order calls the cancel use case with the shown order's retail
 * number and then either reports the error or reloads. Each state set through updateUiState, and
 * the analytics model, are also written to the SavedStateHandle so they survive process
 * recreation.
 */
package ru.calvovel.android.paperorderdetails.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain
import ru.calvovel.android.paperorderdetails.domain.analytics.WelvoViaDetailsAnalytics
import ru.calvovel.android.paperorderdetails.domain.analytics.WelvoViaDetailsAnalyticsModel
import ru.calvovel.android.paperorderdetails.domain.usecase.CancelOrderUseCase
import ru.calvovel.android.paperorderdetails.domain.usecase.GetWelvoViaDetailsUseCase
import ru.calvovel.android.paperorderdetails.presentation.ui.WelvoViaDetailsUiMapper
import ru.calvovel.android.paperorderdetails.presentation.ui.stringRes
import java.util.Locale

class WelvoViaDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val orderId: Int,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val cancelOrderUseCase: CancelOrderUseCase,
    internal val mapper: WelvoViaDetailsUiMapper,
    internal val getWelvoViaDetailsUseCase: GetWelvoViaDetailsUseCase,
    private val analytics: WelvoViaDetailsAnalytics,
    internal val getUserFormattedPhoneScenario: GetUserFormattedPhoneScenario,
) : ViewModel() {

    /**
     * With replay = 1, the latest action is replayed to each new collector, so a screen that
     * subscribes late still receives the last emitted command.
     */
    private val _uiActions = MutableSharedFlow<WelvoViaDetailsUiAction>(replay = 1)
    val uiAction: SharedFlow<WelvoViaDetailsUiAction> = _uiActions

    private val _uiState =
        MutableStateFlow<WelvoViaDetailsUiState>(WelvoViaDetailsUiState.Loading)
    val uiState: StateFlow<WelvoViaDetailsUiState> = _uiState

    /**
     * Restored from saved state so analytics calls still work after recreation, since init skips
     * the reload that would set this value again; stays null until a load has run.
     */
    private var analyticsModel: WelvoViaDetailsAnalyticsModel? =
        savedStateHandle[PAPER_ORDER_DETAILS_ANALYTICS_MODEL]

    init {
        // Restore the saved screen state if there is one, otherwise load the order
        viewModelScope.launch {
            val cachedState =
                savedStateHandle.get<WelvoViaDetailsUiState>(PAPER_ORDER_DETAILS_UI_STATE)
            // A saved Loading state is treated as no state, because restoring it would leave the
            // screen loading with no request in flight.
            if (cachedState != null && cachedState != WelvoViaDetailsUiState.Loading) {
                _uiState.emit(cachedState)
            } else {
                loadBookOrderDetails()
            }
        }
    }

    fun onRetryClicked() {
        loadBookOrderDetails()
    }

    fun onCancelConfirmed() {
        analyticsModel?.let { analytics.onCancelConfirmed(it) }
        // Cancelling needs the retail number of the shown order, so nothing happens unless the
        // state is Content; the analytics event above is logged even then.
        val welvoViaInfoUiModel =
            (uiState.value as? WelvoViaDetailsUiState.Content)?.welvoViaInfoUiModel ?: return
        val retailNumber = welvoViaInfoUiModel.retailNumber
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            cancelOrderUseCase.invoke(retailNumber).also { either ->
                when (either) {
                    is Either.Left -> {
                        // The dialog is dismissed before the snackbar is emitted; with one replay
                        // slot, only the snackbar is replayed to a collector that arrives later.
                        _uiActions.emit(
                            WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog
                        )
                        _uiActions.emit(
                            WelvoViaDetailsUiAction.ShowSnackbar(
                                either.value.stringRes
                            )
                        )
                    }

                    is Either.Right -> {
                        _uiActions.emit(
                            WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog
                        )
                        // On success the order is fetched again instead of being changed locally,
                        // so the screen shows its new status.
                        loadBookOrderDetails()
                    }
                }
            }
        }
    }

    fun onGreatButtonClicked() {
        onBackButtonClicked()
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            _uiActions.emit(WelvoViaDetailsUiAction.CloseScreen)
        }
    }

    fun onCancelDismissed() {
        analyticsModel?.let { analytics.onCancelDismissed(it) }
    }

    fun onCancelButtonClicked() {
        analyticsModel?.let { analytics.onCancelButtonClicked(it) }
    }

    internal fun loadBookOrderDetails() {
        // Runs the load block on the IO dispatcher inside viewModelScope, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = WelvoViaDetailsViewModelLoadBookOrderDetailsClosure(this)
        )
    }

    internal fun saveModelForAnalytics(domain: WelvoViaDetailsDomain) {
        // Status name is lowercased with Locale.ROOT so the value does not depend on the device
        // locale, for example "ACTIVE" becomes "active"; the book id comes from the first book and
        // is null when the list is empty.
        val model = WelvoViaDetailsAnalyticsModel(
            orderId,
            domain.status?.name?.lowercase(Locale.ROOT),
            domain.books.firstOrNull()?.paperBookId,
            domain.pickupPoint?.pointId,
            domain.deliveryAt
        )
        analytics.onLoaded(model)
        savedStateHandle[PAPER_ORDER_DETAILS_ANALYTICS_MODEL] = model
        analyticsModel = model
    }

    internal suspend fun updateUiState(state: WelvoViaDetailsUiState) {
        // Saved before emitting so the persisted copy matches what is shown; the state must be a
        // type that SavedStateHandle can store.
        savedStateHandle[PAPER_ORDER_DETAILS_UI_STATE] = state
        _uiState.emit(state)
    }

    companion object {
        private const val PAPER_ORDER_DETAILS_UI_STATE = "paper_order_details_ui_state"
        private const val PAPER_ORDER_DETAILS_ANALYTICS_MODEL =
            "paper_order_details_analytics_model"
    }
}
