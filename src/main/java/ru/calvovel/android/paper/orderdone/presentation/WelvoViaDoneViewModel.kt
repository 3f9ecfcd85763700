/*
 * Runs the order-completed screen. On creation it starts a load-time performance track, logs the
 * screen-open analytics event once per saved state, and starts a feedback campaign. It then loads
 * optional pickup point details and the user's formatted phone on the IO dispatcher, and emits
 * mapped content into a state flow that starts as Loading. Failed lookups become null and are
 * passed to the mapper, so content is still shown. Each button handler logs its click block and
 * pops this screen, and two of them then open the history.
 */
package ru.calvovel.android.paper.orderdone.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.CheckoutCompletionAnalytics
import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.performance.interaction.tracker.PaperPerformanceTracker
import ru.calvovel.android.pickuppoint.domain.GetRetailPickupPointDetailsUseCase

class WelvoViaDoneViewModel(
    private val args: WelvoViaDoneArgs,
    savedStateHandle: SavedStateHandle,
    private val mapper: WelvoViaDoneUiMapper,
    private val appNavigator: AppNavigator,
    private val getUserFormattedPhoneScenario: GetUserFormattedPhoneScenario,
    private val checkoutCompletionAnalytics: CheckoutCompletionAnalytics,
    startCampaignUseCase: StartCampaignUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getRetailPickupPointDetailsUseCase: GetRetailPickupPointDetailsUseCase,
    private val paperPerformanceTracker: PaperPerformanceTracker,
) : ViewModel() {

    /**
     * Starts as Loading and is replaced once by Content; no other state is emitted here.
     */
    private val mutableUiState = MutableStateFlow<WelvoViaDoneUiState>(WelvoViaDoneUiState.Loading)

    val uiState: StateFlow<WelvoViaDoneUiState>
        get() = mutableUiState

    init {
        paperPerformanceTracker.startOrderDoneLoadTrack()

        // A missing key reads as null and counts as a first open. After process recreation the
        // handle holds true, so the event is not sent again.
        val isOpenedBefore = savedStateHandle.get<Boolean>(WAS_SCREEN_INITIALIZED_KEY) == true
        if (!isOpenedBefore) {
            savedStateHandle[WAS_SCREEN_INITIALIZED_KEY] = true
            checkoutCompletionAnalytics.onScreenOpened(
                commonCheckoutAnalyticsModel = null,
                cameFromSource = args.cameFromSource,
                newPayCheckoutModel = null,
                purchaseTraceId = args.purchaseTraceId,
            )
        }
        // Unlike the analytics event, the campaign start runs on every creation.
        startCampaignUseCase(campaign = IxreNiaCampaign.PaperPaymentSuccessView)

        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // A null pickupPointId skips the call entirely, and a Left result also yields null.
            val retailPickupPointDetails = args.pickupPointId
                ?.let { getRetailPickupPointDetailsUseCase(it) }
                ?.rightOrNull()
            // Runs only after the pickup point lookup finishes, because both calls are sequential
            // in one coroutine.
            val userFormattedPhone = getUserFormattedPhoneScenario().rightOrNull()
            mutableUiState.emit(
                WelvoViaDoneUiState.Content(
                    welvoViaInfoUiModel = mapper(
                        args = args,
                        pickupPoint = retailPickupPointDetails,
                        formattedPhone = userFormattedPhone?.formatted,
                    ),
                ),
            )
        }
    }

    fun onCloseButtonClicked() {
        checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.PaperClose)
        appNavigator.back()
    }

    fun onContentFirstVisible() {
        // Closes the track opened in init; until the UI calls this, the measurement stays open.
        paperPerformanceTracker.stopOrderDoneLoadTrack()
    }

    fun onGoToOrderButtonClicked() {
        checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.PaperDetailOrder)
        // back() runs before the history is opened, so this screen is popped first.
        appNavigator.back()
        appNavigator.openWelvoViaHistory()
    }

    fun onTrackOrderInfoClicked() {
        checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.PaperLk)
        appNavigator.back()
        appNavigator.openWelvoViaHistory()
    }

    companion object {
        private const val WAS_SCREEN_INITIALIZED_KEY =
            "was_screen_initialized"
    }
}
