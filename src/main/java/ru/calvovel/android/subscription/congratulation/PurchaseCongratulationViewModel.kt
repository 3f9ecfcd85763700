/*
 * Drives a post-purchase congratulation screen. On creation it picks a loader by purchase item
 * type, fetches the current subscription or belverex on the IO dispatcher, and publishes a Data
 * state with a formatted date and a price through uiState. Closing goes out through
 * navigationFlow, a shared flow with no replay, so the screen must be collecting it for a
 * CloseScreen event to arrive. closeScreen waits for such a collector; onSuccessClick does not.
 * The offer dialog is opened directly through AppNavigator instead.
 */
package ru.calvovel.android.subscription.congratulation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.ui.PaperOfferFragment

class PurchaseCongratulationViewModel(
    private val getCurrentLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    private val appNavigator: AppNavigator,
    purchaseItemType: PurchaseItemType,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val subscriptionRenewalDateFormatter: SubscriptionRenewalDateFormatter
) :
    ViewModel() {

    /**
     * Starts as Initial; a loader replaces it outright, ignoring the previous value.
     */
    private val mutableUiState =
        MutableStateFlow<PurchaseCongratulationState>(PurchaseCongratulationState.Initial)
    val uiState: StateFlow<PurchaseCongratulationState> = mutableUiState

    /**
     * No replay and no buffer: emit suspends until every current collector takes the event, and
     * with no collector the event is dropped.
     */
    private val mutableNavigationFlow = MutableSharedFlow<NavigationAction>()
    val navigationFlow: SharedFlow<NavigationAction> = mutableNavigationFlow

    init {
        // Only SUBSCRIPTION and BELVEREX load data; any other type closes the screen at once, and
        // uiState then stays Initial.
        when (purchaseItemType) {
            PurchaseItemType.SUBSCRIPTION ->
                viewModelScope.launch(
                    coroutineDispatcherProvider.io()
                ) {
                    getLitresSubscriptionAndUpdateUI()
                }

            PurchaseItemType.BELVEREX ->
                viewModelScope.launch(
                    coroutineDispatcherProvider.io()
                ) {
                    getBelverexAndUpdateUI()
                }

            else ->
                closeScreen()
        }
    }

    private suspend fun getBelverexAndUpdateUI() {
        val belverex = getCurrentBelverexUseCase(
            prioritizeNetwork = true
        )
        // A null belverex or renew still produces Data.Belverex, with a null date and price,
        // rather than an error state.
        mutableUiState.update {
            PurchaseCongratulationState.Data.Belverex(
                PurchaseCongratulationType.BELVEREX,
                belverex?.renew?.date?.let { subscriptionRenewalDateFormatter(it) },
                belverex?.renew?.price?.amount
            )
        }
    }


    /**
     * A null subscription still yields Data.Subscription with a null date and price; the date is
     * validTill, and prolongPrice is passed through unformatted.
     */
    private suspend fun getLitresSubscriptionAndUpdateUI() {
        val subscription =
            getCurrentLitresSubscriptionUseCase(
                primaryNetwork = true
            )
        mutableUiState.update {
            PurchaseCongratulationState.Data.Subscription(
                PurchaseCongratulationType.SUBSCRIPTION,
                subscription?.validTill?.let { subscriptionRenewalDateFormatter(it) },
                subscription?.prolongPrice
            )
        }
    }

    fun closeScreen() {
        viewModelScope.launch {
            // Needed because closeScreen can run from init, before the screen collects
            // navigationFlow; without this wait the emit would find no collector and the close
            // would be lost.
            mutableNavigationFlow.subscriptionCount.first { it > 0 }
            mutableNavigationFlow.emit(NavigationAction.CloseScreen)
        }
    }

    /**
     * Goes to the navigator directly, not through navigationFlow, and leaves uiState unchanged.
     */
    fun onHowToUseClick() {
        appNavigator.pushDialogFragmentWithBaseNavigation(
            PaperOfferFragment.newInstance()
        )
    }

    /**
     * Emits without waiting for a collector, unlike closeScreen, so the event reaches only screens
     * already collecting navigationFlow.
     */
    fun onSuccessClick() {
        viewModelScope.launch {
            mutableNavigationFlow.emit(NavigationAction.CloseScreen)
        }
    }


    /**
     * CloseScreen is the only action, so a when over NavigationAction needs just one branch.
     */
    sealed interface NavigationAction {
        object CloseScreen : NavigationAction
    }
}
