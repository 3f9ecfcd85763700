/*
 * Returns the book-card A/B scenario plans whose plan id is among the requested ids, and reports a
 * non-fatal event when requested ids match no plan.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionPlansInABScenario

class GetSubscriptionPlansForDravaZoUseCase(
    private val getLitresSubscriptionPlansInABScenario: GetLitresSubscriptionPlansInABScenario,
    private val sendNonFatalUseCase: SendNonFatalUseCase
) {

    suspend operator fun invoke(planIds: List<Long>): List<LitresSubscriptionPlanDomain>? {
        // Empty input yields an empty list without fetching plans.
        val subscriptionPlans = if (planIds.isEmpty()) {
            emptyList()
        } else {
            // A null scenario result stays null here and is returned as null.
            getLitresSubscriptionPlansInABScenario(LitresSubscriptionPlansAbType.BOOKCARD)?.filter { plan ->
                planIds.contains(plan.subscriptionPlanType.planId)
            }
        }
        // Fires only when ids were given and the filtered list is non-null but empty, e.g. ids [3]
        // with no plan of id 3; a null result is not reported.
        if (subscriptionPlans?.isEmpty() == true && planIds.isNotEmpty()){
            sendNonFatalUseCase(NonFatal.EmptySubscriptionPlansInfo(planIds))
        }
        return subscriptionPlans
    }
}
