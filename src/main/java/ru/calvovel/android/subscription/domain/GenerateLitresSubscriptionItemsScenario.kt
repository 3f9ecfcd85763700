/*
 * Assembles the ordered list of adapter items for the subscription landing screen. invoke first
 * gets period data from getPeriodList, which chooses between the old periodic list and the A/B
 * tariff list. It then asks GetLandingScreenItemsScenario for the main items, appends an FAQ item,
 * and appends a footnote item when a trial is offered or the new landing flag is on. The trial
 * flag is computed once and passed to both the landing items and the footnote, so the two always
 * agree.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.subscription.domain.models.LitresSubscriptions
import ru.calvovel.android.subscription.domain.scenario.GetLandingScreenItemsScenario
import ru.calvovel.android.subscription.domain.scenario.PeriodListData
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionPlansInABScenario
import ru.calvovel.android.subscription.litres.domain.usecase.IsNewLitresSubscriptionPlansActiveScenario
import ru.calvovel.android.subscription.presentation.LitresSubscriptionPurchaseItemService
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.OnPurchaseLitresSubscriptionClickedListener
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionFAQItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionFootNoteItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionLandingState

class GenerateLitresSubscriptionItemsScenario(
    private val getPriceForBooksSubscriptionUseCase: GetMaxPriceForLitresSubscriptionBooksUseCase,
    private val getLitresSubscriptionLandingScreenItemsUseCase: GetLandingScreenItemsScenario,
    private val isNewLitresSubscriptionPlansActiveScenario: IsNewLitresSubscriptionPlansActiveScenario,
    private val getLitresSubscriptionPlansInABScenario: GetLitresSubscriptionPlansInABScenario,
    private val subscriptionPurchaseItemService: LitresSubscriptionPurchaseItemService,
    private val isNewLitresSubscriptionLanding25UseCase: IsNewLitresSubscriptionLanding25UseCase
) {

    suspend operator fun invoke(
        params: LitresSubscriptionViewModel.Params,
        currentSubscription: LitresSubscriptionDomain?,
        creditCard: String?,
        subscriptions: LitresSubscriptions,
        purchaseSubscriptionClickedListener: OnPurchaseLitresSubscriptionClickedListener
    ): List<DelegateAdapterItem> {
        // Binds currentSubscription into a mapper, so getPeriodList can compute each period item's
        // landing state without taking the current subscription itself.
        val itemStateMapper: (PeriodSubscriptionItem) -> LitresSubscriptionLandingState = { item ->
            subscriptionPurchaseItemService.mapToLandingStateSubscriptionItem(item, currentSubscription)
        }

        val periodListData = getPeriodList(subscriptions, itemStateMapper)

        return buildList {
            // A zero special or promo price outside a global subscription means a trial is offered
            val isTrialAvailable = periodListData.topBlockData.run {
                (specialPrice ?: promoPrice) == 0 && !this.isGlobalSubscription
            }

            // The main landing items come first, and the FAQ and any footnote are appended after
            // them.
            addAll(
                getLitresSubscriptionLandingScreenItemsUseCase.invoke(
                    currentSubscription = currentSubscription,
                    periodListData = periodListData,
                    isTrialAvailable = isTrialAvailable
                )
            )

            // The FAQ item is always added. It carries the best-priced plan's price as text and
            // the value returned by getPriceForBooksSubscriptionUseCase.
            add(
                LitresSubscriptionFAQItem(
                    subscriptionPrice = subscriptions.bestPricedPlan?.bestPrice.toString(),
                    bookTillPrice = getPriceForBooksSubscriptionUseCase()
                )
            )

            val isNewLanding = isNewLitresSubscriptionLanding25UseCase()
            // The footnote is skipped only when there is no trial and the new landing is off. For
            // example, with no trial and the new landing on, it is added with isWinter2025 = true
            // and isTrialAvailable = false.
            if (isTrialAvailable || isNewLanding) {
                add(
                    LitresSubscriptionFootNoteItem(
                        isWinter2025 = isNewLanding,
                        isTrialAvailable = isTrialAvailable,
                    )
                )
            }
        }
    }

    /**
     * The result of the new-plans A/B check decides which period model the landing receives.
     */
    private suspend fun getPeriodList(
        subscriptions: LitresSubscriptions,
        itemStateMapper: (PeriodSubscriptionItem) -> LitresSubscriptionLandingState
    ): PeriodListData {
        // showDiscount is true when at least one period's plan has a discount type. An empty
        // period list gives false.
        val isNewPlansActive = isNewLitresSubscriptionPlansActiveScenario(
            abType = LitresSubscriptionPlansAbType.LANDING,
            showDiscount = subscriptions.periodSubscriptions.any {
                it.subscriptionPlan.subscriptionDiscountType != null
            }
        )
        return if (!isNewPlansActive) {
            // The selected period is the first item flagged isSelected. When no item is flagged,
            // requiredFirst supplies the first period.
            PeriodListData.OldPeriodicList(
                periods = subscriptions.periodSubscriptions,
                selectedPeriod = subscriptions.periodSubscriptions.firstOrNull { it.isSelected }
                    ?: subscriptions.periodSubscriptions.requiredFirst(),
            ).apply {
                // The states are written onto the same item objects held in
                // subscriptions.periodSubscriptions, so those items change in place.
                periods.forEach { it.state = itemStateMapper(it) }
            }
        } else {
            // The tariff branch does not use itemStateMapper. A null result from the A/B scenario
            // becomes an empty tariff list.
            PeriodListData.TariffList(
                getLitresSubscriptionPlansInABScenario.invoke(LitresSubscriptionPlansAbType.LANDING).orEmpty()
            )
        }
    }
}
