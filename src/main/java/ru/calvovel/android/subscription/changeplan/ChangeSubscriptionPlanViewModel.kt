/*
 * Loads the subscription plans offered when changing a plan and exposes them as UI state, with
 * one-off navigation events sent on a separate shared flow. Loading starts in init on the IO
 * dispatcher. A null scenario result becomes Error. Otherwise plans are mapped to UI models, each
 * given a click listener, and split into monthly and other lists. A click records analytics and
 * emits a confirmation navigation action. onReloadClicked resets the state to Loading and runs the
 * same load again.
 */
package ru.calvovel.android.subscription.changeplan

import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInChangePlanScenario
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.toUiModel

class ChangeSubscriptionPlanViewModel(
    private val activeSubscriptionTariffId: Int,
    private val isAutoRenewalEnabled: Boolean,
    private val getLitresSubscriptionPlansInChangePlanScenario: GetLitresSubscriptionPlansInChangePlanScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val subscriptionPlanChangeAnalytics: SubscriptionPlanChangeAnalytics,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<ChangeSubscriptionPlanUiState>(ChangeSubscriptionPlanUiState.Loading)
    val uiStateFlow: StateFlow<ChangeSubscriptionPlanUiState> = mutableUiState

    /**
     * With no replay, an action emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val mutableNavigationFlow = MutableSharedFlow<ChangeSubscriptionPlanNavigationAction>()
    val navigationFlow: SharedFlow<ChangeSubscriptionPlanNavigationAction> = mutableNavigationFlow

    init {
        initUiState()
    }

    private fun initUiState() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val result = getLitresSubscriptionPlansInChangePlanScenario(activeSubscriptionTariffId)
            if (result == null) {
                mutableUiState.update { ChangeSubscriptionPlanUiState.Error }
                return@launch
            }

            // Intro pricing is applied to every plan as soon as any single plan has a positive
            // promoCounter; a null counter counts as 0.
            val isIntroPeriod = result.any { (it.promoCounter ?: 0) > 0 }

            val plans = result.map { it.toUiModel(isIntroPeriod) }

            val activePlan = plans.find { it.tariffId == activeSubscriptionTariffId }

            for (plan in plans) {
                // A plan counts as an upgrade only when its period type is declared after the
                // active plan's in SubscriptionPlanPeriodUiType; when the active tariff is not
                // among the results, no plan is an upgrade.
                plan.onClickListener = {
                    openConfirmSubscriptionPlanChangeScreen(
                        plan.tariffId,
                        SubscriptionPlanUiType.getPlanNameResId(plan.subscriptionType),
                        activePlan != null &&
                            plan.subscriptionPeriodType.ordinal > activePlan.subscriptionPeriodType.ordinal
                    )
                }
            }

            // The predicate tells generateUiModels whether at least one loaded plan has the given
            // period type.
            val typeModels = SubscriptionPlanPeriodUiType.generateUiModels { periodType ->
                plans.any { it.subscriptionPeriodType == periodType }
            }
            // The active plan goes first, then the plans are split into monthly and the rest
            val (activePlans, inactivePlan) = plans.partition { it == activePlan }
            // Partition keeps order, so the active plan leads whichever list matches its period,
            // and every non-monthly plan lands in yearlyPlans; for plans [M1, A, Y2] with A the
            // active yearly plan, monthly is [M1] and yearly is [A, Y2].
            val (monthlyPlans, yearlyPlans) = (activePlans + inactivePlan).partition { it.subscriptionPeriodType == SubscriptionPlanPeriodUiType.MONTHLY }

            // Without an active plan the screen opens on the monthly period.
            val selectedPeriodType = activePlan?.subscriptionPeriodType ?: SubscriptionPlanPeriodUiType.MONTHLY

            mutableUiState.update {
                ChangeSubscriptionPlanUiState.Data(
                    selectedPeriodType,
                    monthlyPlans.toImmutableList(),
                    yearlyPlans.toImmutableList(),
                    typeModels.toImmutableList()
                )
            }
        }
    }

    fun openConfirmSubscriptionPlanChangeScreen(tariffId: Int, planNameResId: Int, isUpgrade: Boolean) {
        // Analytics is recorded synchronously, before the navigation coroutine is launched.
        subscriptionPlanChangeAnalytics.onClickOnChoosePlan(SourceInternal.SubscriptionManagement, tariffId)
        viewModelScope.launch {
            val navigationAction = ChangeSubscriptionPlanNavigationAction.OpenConfirmChangeSubscriptionPlan(
                tariffId,
                planNameResId,
                isAutoRenewalEnabled,
                isUpgrade,
            )
            mutableNavigationFlow.emit(navigationAction)
        }
    }

    fun onReloadClicked() {
        // Setting Loading first lets the screen show progress instead of the old Error while the
        // load reruns.
        mutableUiState.update { ChangeSubscriptionPlanUiState.Loading }
        initUiState()
    }
}
