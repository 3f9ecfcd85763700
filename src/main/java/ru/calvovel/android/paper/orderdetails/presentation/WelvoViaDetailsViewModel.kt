/*
 * Drives an order details screen: on creation it starts a load-time measurement, then either
 * restores a saved non-loading UI state from SavedStateHandle or fetches the order by orderId on
 * the IO dispatcher. Every state change goes through updateUiState, which writes the state to the
 * saved state before emitting it, so a recreated view model resumes with the last shown screen. A
 * successful load also builds the analytics model that the click handlers attach to their events.
 * Until a load succeeds, and if no model was saved, those handlers send nothing. One-off actions
 * such as closing the screen or showing a snackbar go through a replaying shared flow, which the
 * UI clears with onUiActionConsumed.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.paper.domain.model.WelvoViaDetailsDomain
import ru.calvovel.android.paper.orderdetails.domain.analytics.WelvoViaDetailsAnalytics
import ru.calvovel.android.paper.orderdetails.domain.analytics.WelvoViaDetailsAnalyticsModel
import ru.calvovel.android.paper.orderdetails.domain.usecase.CancelOrderUseCase
import ru.calvovel.android.paper.orderdetails.domain.usecase.GetWelvoViaDetailsUseCase
import ru.calvovel.android.paper.orderdetails.presentation.ui.WelvoViaDetailsUiMapper
import ru.calvovel.android.paper.orderdetails.presentation.ui.stringRes
import ru.calvovel.android.performance.interaction.tracker.PaperPerformanceTracker

class WelvoViaDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderId: Int,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val mapper: WelvoViaDetailsUiMapper,
    internal val getWelvoViaDetailsUseCase: GetWelvoViaDetailsUseCase,
    private val analytics: WelvoViaDetailsAnalytics,
    private val getUserFormattedPhoneScenario: GetUserFormattedPhoneScenario,
    private val paperPerformanceTracker: PaperPerformanceTracker,
) : ViewModel() {

    /**
     * Read from saved state so that events sent after recreation keep the order context. It stays
     * null in a fresh state until the first successful load.
     */
    private var analyticsModel = savedStateHandle.get<WelvoViaDetailsAnalyticsModel>(
        KEY_ANALYTICS
    )

    /**
     * replay = 1 keeps the last action for a collector that subscribes late, for example after a
     * configuration change. Emitting null overwrites that action so it is not delivered again, and
     * uiAction filters the null out.
     */
    private val mutableUiActions = MutableSharedFlow<WelvoViaDetailsUiAction?>(replay = 1)
    val uiAction: Flow<WelvoViaDetailsUiAction> = mutableUiActions.filterNotNull()

    private val mutableUiState = MutableStateFlow<WelvoViaDetailsUiState>(WelvoViaDetailsUiState.Loading)
    val uiState: StateFlow<WelvoViaDetailsUiState> = mutableUiState

    init {
        paperPerformanceTracker.startOrderDetailsLoadTrack()
        viewModelScope.launch {
            // Restore a previously saved state, otherwise load the order from scratch
            val savedUiState = savedStateHandle.get<WelvoViaDetailsUiState>(KEY_UI_STATE)
            // A saved Loading is treated like no saved state, because no load coroutine is running
            // to finish it and the screen would wait forever.
            if (savedUiState != null && savedUiState != WelvoViaDetailsUiState.Loading) {
                mutableUiState.emit(savedUiState)
            } else {
                loadBookOrderDetails()
            }
        }
    }

    /**
     * Ends the measurement started in init, so the tracked time spans from creation to first
     * visible content.
     */
    fun onContentFirstVisible() {
        paperPerformanceTracker.stopOrderDetailsLoadTrack()
    }

    fun onCancelDismissed() {
        analyticsModel?.let {
            analytics.onCancelDismissed(it)
        }
    }

    fun onDeliverySupportClicked() {
        analyticsModel?.let {
            analytics.onDeliverySupportClicked(it)
        }
    }

    fun onSupportWriteButtonClicked() {
        analyticsModel?.let {
            analytics.onSupportWriteButtonClicked(it)
        }
    }

    fun onSupportCallButtonClicked() {
        analyticsModel?.let {
            analytics.onSupportCallButtonClicked(it)
        }
    }

    fun onPaySupportClicked() {
        analyticsModel?.let {
            analytics.onPaySupportClicked(it)
        }
    }

    fun onGreatButtonClicked() {
        onBackButtonClicked()
    }

    fun onRetryClicked() {
        loadBookOrderDetails()
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            mutableUiActions.emit(WelvoViaDetailsUiAction.CloseScreen)
        }
    }

    fun onCancelButtonClicked() {
        analyticsModel?.let {
            analytics.onCancelButtonClicked(it)
        }
    }

    /**
     * The confirmation event is always sent when a model exists. The cancel request needs the
     * retail number from shown content, so in Loading or Error, or with a null number, no request
     * is made.
     */
    fun onCancelConfirmed() {
        analyticsModel?.let {
            analytics.onCancelConfirmed(it)
        }
        (uiState.value as? WelvoViaDetailsUiState.Content)?.welvoViaInfoUiModel?.retailNumber?.let { retailNumber ->
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                when (val result = cancelOrderUseCase(retailNumber)) {
                    is Either.Right -> {
                        mutableUiActions.emit(WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog)
                        // The order is reloaded so the screen shows its status after cancellation.
                        loadBookOrderDetails()
                    }

                    is Either.Left -> {
                        mutableUiActions.emit(WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog)
                        // The two actions are emitted in this order, so with replay 1 a late
                        // subscriber sees only the snackbar.
                        mutableUiActions.emit(WelvoViaDetailsUiAction.ShowSnackbar(result.value.stringRes))
                    }
                }
            }
        }
    }

    /**
     * Overwrites the replayed action with null, which uiAction drops.
     */
    fun onUiActionConsumed() {
        viewModelScope.launch {
            mutableUiActions.emit(null)
        }
    }

    private fun loadBookOrderDetails() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Loading is emitted first so that retries and post-cancel reloads show progress
            // instead of stale content or an error.
            updateUiState(WelvoViaDetailsUiState.Loading)
            when (val result = getWelvoViaDetailsUseCase(orderId)) {
                is Either.Left -> updateUiState(WelvoViaDetailsUiState.Error)
                is Either.Right -> {
                    // The model is stored before the content state is emitted, so it exists by the
                    // time the content becomes visible.
                    saveModelForAnalytics(result.value)
                    updateUiState(mapper.map(result.value, getUserFormattedPhoneScenario()))
                }
            }
        }
    }

    internal fun saveModelForAnalytics(orderDetails: WelvoViaDetailsDomain) {
        // The status name is lowercased with Locale.ROOT so the value does not depend on the
        // device language. Only the first book's purchase type is used, and it is null when there
        // are no books.
        val model = WelvoViaDetailsAnalyticsModel(
            orderId,
            orderDetails.status?.name?.lowercase(Locale.ROOT),
            orderDetails.books.firstOrNull()?.purchaseType?.itemId,
            orderDetails.pickupPointId,
            orderDetails.deliveryAt,
        )
        analytics.onLoaded(model)
        // Saved so that the model survives process recreation and is read back in the property
        // initializer.
        savedStateHandle[KEY_ANALYTICS] = model
        analyticsModel = model
    }

    internal suspend fun updateUiState(state: WelvoViaDetailsUiState) {
        // Writing before emitting keeps the saved state from lagging behind what collectors have
        // seen.
        savedStateHandle[KEY_UI_STATE] = state
        mutableUiState.emit(state)
    }

    companion object {
        private const val KEY_ANALYTICS = "paper_order_details_analytics_model"
        private const val KEY_UI_STATE = "paper_order_details_ui_state"
    }

}
