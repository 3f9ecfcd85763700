/*
 * Drives the screen shown after a paper order is completed. On creation it sends the screen-open
 * analytics event once per saved state and starts a feedback campaign. It then fetches the user's
 * formatted phone and publishes the mapped model. Each button handler logs its click block and
 * goes back, and two of them then open the order history.
 */
package ru.calvovel.android.paperorderdone.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.CheckoutCompletionAnalytics
import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel

class WelvoViaDoneViewModel(
    private val args: WelvoViaDoneArgs,
    savedStateHandle: SavedStateHandle,
    private val mapper: WelvoViaDoneUiMapper,
    private val appNavigator: AppNavigator,
    private val getUserFormattedPhoneScenario: GetUserFormattedPhoneScenario,
    private val checkoutCompletionAnalytics: CheckoutCompletionAnalytics,
    startCampaignUseCase: StartCampaignUseCase,
) : ViewModel() {

    /**
     * Null until the coroutine in init has fetched the phone and mapped the arguments, so
     * observers must handle a not-ready state.
     */
    private val _uiState = MutableStateFlow<WelvoViaInfoUiModel?>(null)
    val uiState: StateFlow<WelvoViaInfoUiModel?> = _uiState

    init {
        // The flag is kept in SavedStateHandle. When the ViewModel is recreated from saved state,
        // the screen-open event is not sent a second time.
        if (savedStateHandle.get<Boolean>("was_screen_initialized") != true) {
            savedStateHandle["was_screen_initialized"] = true
            checkoutCompletionAnalytics.onScreenOpened(
                cameFromModel = null,
                source = args.cameFromSource,
                sourceId = null,
                purchaseTraceId = args.purchaseTraceId,
            )
        }
        // Unlike the analytics event above, this runs on every creation of the ViewModel,
        // including after restoration.
        startCampaignUseCase(IxreNiaCampaign.PaperPaymentSuccessView)
        viewModelScope.launch {
            // If the phone lookup fails, this gives null and the mapper falls back to the phone
            // carried in args.
            val phone = getUserFormattedPhoneScenario().rightOrNull()
            val model = mapper(
                args = args,
                formattedPhone = phone?.formatted,
            )
            _uiState.emit(model)
        }
    }

    fun onCloseButtonClicked() {
        checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.PaperClose)
        appNavigator.back()
    }

    fun onGoToOrderButtonClicked() {
        checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.PaperDetailOrder)
        // The completion screen is left first, and the order history is opened after that.
        appNavigator.back()
        appNavigator.openWelvoViaHistory()
    }

    fun onTrackOrderInfoClicked() {
        checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.PaperLk)
        // The navigation is the same as in onGoToOrderButtonClicked. Only the analytics block
        // reported differs.
        appNavigator.back()
        appNavigator.openWelvoViaHistory()
    }
}
