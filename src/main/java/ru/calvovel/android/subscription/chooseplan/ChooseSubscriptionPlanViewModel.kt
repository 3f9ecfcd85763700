/*
 * Builds the plan-selection screen from the plans passed in its arguments, then turns a buy click
 * into analytics events, a back navigation and a purchase request. The init block computes the
 * state once, moving it from Initial to Data at construction. Switching period tabs only reports
 * analytics. Back clicks are published through navigationFlow for the screen to observe and act
 * on.
 */
package ru.calvovel.android.subscription.chooseplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.events.GoToPaymentButtonClick
import ru.calvovel.android.analytic.manager.events.SubscriptionPageBuyClick
import ru.calvovel.android.analytic.manager.events.SubscriptionPageTabPeriodsClick
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.chooseplan.ChooseSubscriptionPlanArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.toUiModel

class ChooseSubscriptionPlanViewModel(
    private val args: ChooseSubscriptionPlanArgs,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    private val appNavigator: AppNavigator,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ChooseSubscriptionPlanState>(ChooseSubscriptionPlanState.Initial)
    val uiState: StateFlow<ChooseSubscriptionPlanState> = _uiState

    /**
     * Starts at None; the screen reacts when the value becomes OnNavigateBackClick.
     */
    private val _navigationFlow = MutableStateFlow<NavigationAction>(NavigationAction.None)
    val navigationFlow: StateFlow<NavigationAction> = _navigationFlow

    init {
        // Promo eligibility is decided once for the whole list. If any plan has a positive
        // promoCounter, with null counted as 0, every plan is mapped as eligible. For example,
        // counters [null, 0, 2] give true, and [null, 0] give false.
        val isEligibleForPromo = args.plans.any { (it.promoCounter ?: 0) > 0 }
        val plans = args.plans.map { it.toUiModel(isEligibleForPromo) }
        // The predicate tells generateUiModels whether at least one mapped plan has the given
        // period type.
        val periodModels = SubscriptionPlanPeriodUiType
            .generateUiModels { period -> plans.any { it.subscriptionPeriodType == period } }
            .toImmutableList()

        _uiState.update {
            ChooseSubscriptionPlanState.Data(
                plans = plans.toImmutableList(),
                periodModels = periodModels,
            )
        }
    }

    fun onBuySubscriptionPlanClick(plan: SubscriptionPlanUiModel) {
        // A plan counts as promo only when it is a promo trial and the trial is available for that
        // plan. This flag selects both the amount and the event type below.
        val isPromo = plan.isPromoTrial && plan.isTrialAvailableForThisPlan
        litresSubscriptionAnalytics.onPurchaseSubscriptionClicked(
            isPromo,
            plan.promoPrice?.toInt() ?: 0,
            plan.promoCounter,
        )
        appNavigator.back()

        val source = SourceInternal.BookCard
        val paymentType = SubscriptionPlanUiType
            .toDomain(plan.subscriptionType)
            .getAnalyticRateValue()

        // Promo purchases use an amount of 1 instead of the period price. For example, a promo
        // plan with periodPrice 299 yields amount 1f, while the price passed to
        // purchaseSubscription stays 299.
        val amount = if (isPromo) 1f else plan.periodPrice
        val eventTrackingData: Map<String, Any?> = mapOf(
            "duration" to plan.duration,
            "monetization_type" to "subscription",
            "amount" to amount,
            "payment_frequency" to plan.subscriptionPeriodType.stringDuration,
        )
        // Both events carry the same payment type, BookCard source and tracking map; only the
        // event class differs by promo status.
        val event = when (isPromo) {
            true -> GoToPaymentButtonClick(paymentType, source)
            false -> SubscriptionPageBuyClick(paymentType, source)
        }
        litresSubscriptionAnalytics.track(event, eventTrackingData)

        // promoPrice receives the same amount as the analytics, so for a non-promo plan it equals
        // periodPrice.
        purchaseDependencyProvider.purchaseSubscription(
            classId = plan.classId,
            tariffId = plan.tariffId,
            price = plan.periodPrice,
            promoPrice = amount,
            duration = plan.duration,
            rate = SubscriptionPlanUiType.toDomain(plan.subscriptionType),
            bookId = args.bookId,
            analyticsSource = source.asHistory(),
        )
    }

    /**
     * Only tracks the switch, using the period's intDuration; the screen state is left unchanged.
     */
    fun onPeriodSwitched(selectedPeriod: SubscriptionPlanPeriodUiType) {
        val event = SubscriptionPageTabPeriodsClick(
            subscriptionPeriod = selectedPeriod.intDuration,
            source = SourceInternal.BookCard,
        )
        litresSubscriptionAnalytics.track(event)
    }

    fun onNavigateBackClick() {
        // emit is a suspending call, so it runs inside viewModelScope.
        viewModelScope.launch {
            _navigationFlow.emit(NavigationAction.OnNavigateBackClick)
        }
    }
}
