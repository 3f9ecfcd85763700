/*
 * Drives a subscription upsell popup and exposes three flows to the screen: one-shot navigation
 * actions, a UI state, and error signals. At creation it looks up the one-month plan from the old
 * plans to show its prolong price, and records view analytics. The buy action either routes an
 * unauthorized or auto user to login or fetches the plan again and passes it to a UI-dispatcher
 * block. A subscription check chooses between two UI-dispatcher blocks, or does nothing. The
 * "don't show again" action saves that choice and then closes the screen.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.features.subscriptionupsell.analytics.SubscriptionUpsellAnalytics
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.subscription.common.domain.usecase.SetSubscriptionUpsellDontShowAgainUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.IsBookCardSubscriptionUpsellAvailableScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionUpsellTestGroup

/**
 * isInitiallyExpanded is read only in init, to decide whether the details-view analytics event is
 * also sent.
 */
class SubscriptionUpsellViewModel(
    isInitiallyExpanded: Boolean,
    private val authProvider: AuthProvider,
    private val accountProvider: AccountProvider,
    internal val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    internal val snackbarDependencyProvider: SnackbarDependencyProvider,
    internal val resourceProvider: ResourceProvider,
    private val subscriptionUpsellAnalytics: SubscriptionUpsellAnalytics,
    private val setSubscriptionUpsellDontShowAgainUseCase: SetSubscriptionUpsellDontShowAgainUseCase,
    private val isBookCardSubscriptionUpsellAvailableScenario: IsBookCardSubscriptionUpsellAvailableScenario
) : ViewModel() {

    /**
     * Default MutableSharedFlow has no replay or buffer, so an action emitted while nothing
     * collects is dropped, and emit suspends while collectors are busy.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationAction>()
    val navigationFlow: SharedFlow<NavigationAction> = _navigationEvents

    private val _uiState = MutableStateFlow(SubscriptionUpsellUIState())
    val uiStateFlow: StateFlow<SubscriptionUpsellUIState> = _uiState

    /**
     * In this class the only value emitted is true, when no one-month plan could be found at
     * purchase time.
     */
    private val _errorEvents = MutableSharedFlow<Boolean>()
    val errorFlow: SharedFlow<Boolean> = _errorEvents

    init {
        // A failed plans result becomes null through rightOrNull, and then the first plan with
        // duration 1 is taken; for durations [12, 1, 3] the second plan is chosen. With no match,
        // prolongPrice stays null.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val plan = getSubscriptionPlansScenario
                .invoke(SubscriptionPlansRequestType.OLD_PLANS)
                .rightOrNull()
                ?.firstOrNull { it.duration == 1 }
            _uiState.update { it.copy(
                prolongPrice = plan?.prolongPrice
            ) }
        }
        // Both view events report BookCard as their source, while the click events below report
        // SubscriptionUpsell.
        val analyticsParams = mapOf(
            "source_internal" to SourceInternal.BookCard.nameParam
        )
        trackAnalyticsEvent("view_subscription_promo_popup", analyticsParams)
        if (isInitiallyExpanded) {
            trackAnalyticsEvent("view_subscription_promo_popup_details", analyticsParams)
        }
    }

    internal suspend fun closeScreen() {
        _navigationEvents.emit(NavigationAction.CloseScreen)
    }

    /**
     * The click event is tracked before the authorization check, so it is counted for logged-out
     * users too.
     */
    fun buySubscriptionOrLogin() {
        trackAnalyticsEvent(
            "click_subscription_promo_popup_try",
            mapOf("source_internal" to SourceInternal.SubscriptionUpsell.nameParam)
        )

        // An auto user counts as not authorized even when authProvider reports a session.
        val isAuthorized = authProvider.isAuthorized() && !accountProvider.isAutoUser()
        if (!isAuthorized) {
            viewModelScope.launch {
                _navigationEvents.emit(NavigationAction.ShowLogin)
                // shouldExpand is set only after ShowLogin has been emitted, so the state change
                // follows the navigation request.
                _uiState.update { it.copy(shouldExpand = true) }
            }
            return
        }

        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The plan is fetched again here instead of reusing the one loaded in init, so a
            // failure at this point produces the error event.
            val plan = getSubscriptionPlansScenario.invoke(SubscriptionPlansRequestType.OLD_PLANS)
                .rightOrNull()
                ?.firstOrNull { it.duration == 1 }

            if (plan == null) {
                _errorEvents.emit(true)
            } else {
                // The closure object, built with this view model and the chosen plan, runs as the
                // block on the UI dispatcher.
                withContext(
                    coroutineDispatcherProvider.ui(),
                    SubscriptionUpsellViewModelBuySubscriptionOrLoginClosure1x1(this@SubscriptionUpsellViewModel, plan)
                )
            }
        }
    }

    fun checkHasNoSubscription() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // A null subscription result is treated the same as an inactive one, meaning no
            // subscription.
            val userHasSubscription = getLitresSubscriptionUseCase(true)?.isActive == true

            if (userHasSubscription) {
                withContext(
                    coroutineDispatcherProvider.ui(),
                    SubscriptionUpsellViewModelCheckHasNoSubscriptionClosure1x1(this@SubscriptionUpsellViewModel)
                )
            } else {
                val isAllowed = isBookCardSubscriptionUpsellAvailableScenario(SubscriptionUpsellTestGroup.Any)
                // When the upsell is still allowed, nothing else happens; only a disallowed upsell
                // runs the second UI block.
                if (isAllowed) {
                    return@launch
                }
                withContext(
                    coroutineDispatcherProvider.ui(),
                    SubscriptionUpsellViewModelCheckHasNoSubscriptionClosure1x2(this@SubscriptionUpsellViewModel)
                )
            }
        }
    }

    fun onDontShowAgainClick() {
        trackAnalyticsEvent(
            "click_subscription_promo_popup_dont_show",
            mapOf("source_internal" to SourceInternal.SubscriptionUpsell.nameParam)
        )
        // The preference is saved synchronously on the calling thread, before the close action is
        // emitted.
        setSubscriptionUpsellDontShowAgainUseCase.invoke()
        viewModelScope.launch {
            closeScreen()
        }
    }

    fun setShown() {
        _uiState.update { it.copy(hasShown = true) }
    }

    /**
     * Every analytics event in this class, including those from init, is sent through this one
     * method.
     */
    internal fun trackAnalyticsEvent(
        eventName: String,
        params: Map<String, String>
    ) {
        subscriptionUpsellAnalytics.trackSubscriptionUpsellEvent(eventName, params)
    }
}
