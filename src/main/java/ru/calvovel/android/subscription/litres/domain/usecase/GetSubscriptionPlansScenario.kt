/*
 * Loads subscription plans and, when the global check passes, keeps only plans with an in-app
 * product name and adds each one's store price. invoke turns the request type into the repository
 * flag and passes the whole Either to filterAndEnrichForGlobal, so a network failure comes back
 * unchanged. Store lookups run one plan after another, because mapNotNull is inline and lets the
 * suspend call run in its lambda.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository

class GetSubscriptionPlansScenario(
    private val inAppDataRepository: InAppDataRepository,
    private val litresSubscriptionRepository: LitresSubscriptionPlansRepository,
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase,
) {

    suspend operator fun invoke(
        plansRequestType: SubscriptionPlansRequestType
    ): Either<NetworkFailure, List<LitresSubscriptionPlanDomain>> {
        // Only NEW_PLANS sets the first flag; every other request type loads with false, and the
        // second flag is always false.
        val result = litresSubscriptionRepository.loadPlans(plansRequestType == SubscriptionPlansRequestType.NEW_PLANS, false)
        return filterAndEnrichForGlobal(result)
    }

    // In the global app, plans without an in-app product are dropped and the rest get their store price
    private suspend fun filterAndEnrichForGlobal(result: Either<NetworkFailure, List<LitresSubscriptionPlanDomain>>) =
        if (isSubscriptionInGlobalAvailableUseCase()) {
            // For example, three plans where one has no inappName come back as two; a Left is
            // returned without any store lookup.
            when (result) {
                is Either.Left -> result
                is Either.Right -> Either.Right(result.value.mapNotNull { plan ->
                    plan.inappName?.let { inAppName ->
                        val inAppProductDetails =
                            inAppDataRepository.getInAppData(inAppName, InAppProductTypeDomain.SUBS).rightOrNull()
                        // A failed lookup becomes null through rightOrNull, as does a missing
                        // offer or pricing phase; only the first phase of the first offer is read.
                        val price = inAppProductDetails?.subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.firstOrNull()
                            ?.formattedPrice
                        // The store price is set even when null, so a plan without a store price
                        // still gets its lookup result.
                        plan.copy(formattedInAppPrice = price)
                    }
                })
            }
        } else {
            result
        }
}
