/*
 * Builds and sends analytics events for a book's sale block and offer screens. Each method gets
 * the default book parameters from GetDefaultBookParamsUseCase, merges its own parameters into
 * that map and passes the result to AnalyticManager.trackEvent under one of the declared event
 * names. Offer names come from DravaZoAnalyticDependencyProvider. The "rate" parameter depends on
 * AreNewSubscriptionPlansOnBookCardActiveScenario: when it returns false the rate is the fixed
 * "no_plan_selected" marker. When it returns true the rate is derived from a subscription plan id,
 * and the key is left out if that chain ends in null.
 */
package ru.calvovel.android.dravazo.domain.analytic

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.dravazo.di.DravaZoAnalyticDependencyProvider
import ru.calvovel.android.dravazo.domain.scenario.AreNewSubscriptionPlansOnBookCardActiveScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue

class DravaZoListAnalytic(
    private val areNewSubscriptionPlansOnBookCardActiveScenario: AreNewSubscriptionPlansOnBookCardActiveScenario,
    private val dravaZoAnalyticDependencyProvider: DravaZoAnalyticDependencyProvider,
    private val analyticsManager: AnalyticManager,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase,
) {

    fun sendSalesBlockViewEvent(
        bookInfo: DetailedBookDomain,
        selectedOffer: SecondaryDravaZoDomain,
        allOfferList: List<SecondaryDravaZoDomain>,
    ) {
        val mainOffer = dravaZoAnalyticDependencyProvider.provideGetSecondaryOfferNameForAnalytic(selectedOffer)

        // Offers are dropped by type equality rather than identity, so any other offer sharing the
        // selected offer's type is excluded too; if every offer has that type, the provider
        // receives an empty list.
        val secondaryOffer = allOfferList
            .filter { it.type != selectedOffer.type }
            .let(dravaZoAnalyticDependencyProvider::provideGetSecondaryOfferNameForAnalytic)

        val analyticParams = mutableMapOf(BOOK_CARD_MAIN_OFFER to mainOffer, BOOK_CARD_SECONDARY_OFFER to secondaryOffer)
        if (areNewSubscriptionPlansOnBookCardActiveScenario()) {
            // The rate is taken from the first subscription offer in the list
            val selectedPlan = allOfferList
                .map { it.type }
                .filterIsInstance<SecondaryDravaZoTypeDomain.BuyLitresSubscription>()
                .firstOrNull()
            // The plan id goes through getFromPlanId and then getAnalyticRateValue; if there is no
            // subscription offer, no plan id, or either lookup yields null, the rate key is not
            // added.
            val subscriptionPlanAnalytic = selectedPlan?.subscriptionPlanId?.let { SubscriptionPlanTypeDomain.getFromPlanId(it) }?.let(SubscriptionPlanTypeDomain::getAnalyticRateValue)
            if (subscriptionPlanAnalytic != null) {
                analyticParams["rate"] = subscriptionPlanAnalytic.paramName
            }
        } else {
            analyticParams["rate"] = "no_plan_selected"
        }

        // putAll runs on the default book params, so the offer and rate entries replace any
        // default entries with the same keys.
        analyticsManager.trackEvent(SALEBLOCK_VIEW, getDefaultBookParamsUseCase(bookInfo).apply { putAll(analyticParams) })
    }

    /**
     * Unlike the view event, the rate here comes from the chosen offer itself, and only when its
     * type is the subscription-purchase type; a chosen offer of any other type sends no rate while
     * the scenario is active.
     */
    fun sendPurchaseButtonClickInSalesBlockEvent(bookInfo: DetailedBookDomain, selectedSecondaryDravaZoDomain: SecondaryDravaZoDomain) {
        val analyticParams = mutableMapOf<String, Any>(
            "saleblock_offer_chosen" to selectedSecondaryDravaZoDomain.let(
                dravaZoAnalyticDependencyProvider::provideGetSecondaryOfferNameForAnalytic
            )
        )
        if (areNewSubscriptionPlansOnBookCardActiveScenario()) {
            val planIdAnalytic =
                (selectedSecondaryDravaZoDomain.type as? SecondaryDravaZoTypeDomain.BuyLitresSubscription)?.subscriptionPlanId?.let {
                    SubscriptionPlanTypeDomain.getFromPlanId(it)
                }?.let(SubscriptionPlanTypeDomain::getAnalyticRateValue)
            if (planIdAnalytic != null) {
                analyticParams["rate"] = planIdAnalytic.paramName
            }
        } else {
            analyticParams["rate"] = "no_plan_selected"
        }

        analyticsManager.trackEvent(SALEBLOCK_PURCHASE_BUTTON_CLICK, getDefaultBookParamsUseCase(bookInfo).apply { putAll(analyticParams) })
    }

    /**
     * The merged map is empty, so this event carries only the default book params.
     */
    fun sendOpenBelverexLandingEvent(bookInfo: DetailedBookDomain) {
        val analyticParams = emptyMap<String, Any>()

        analyticsManager.trackEvent(BELVEREX_OFFER_LANDING_VIEW, getDefaultBookParamsUseCase(bookInfo).apply { putAll(analyticParams) })
    }

    /**
     * Same shape as the landing event: default book params only, under its own event name.
     */
    fun sendOpenMegafonMoreDetailsEvent(bookInfo: DetailedBookDomain) {
        val analyticParams = emptyMap<String, Any>()

        analyticsManager.trackEvent(MEGAFON_MORE_DETAILS, getDefaultBookParamsUseCase(bookInfo).apply { putAll(analyticParams) })
    }

    /**
     * Parameter keys for the main and secondary offer names in the sale-block view event.
     */
    companion object {
        const val BOOK_CARD_MAIN_OFFER = "book_card_main_offer"
        const val BOOK_CARD_SECONDARY_OFFER = "book_card_secondary_offer"
    }
}
