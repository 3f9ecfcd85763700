/*
 * Loads subscription plans through the A/B scenario and keeps those whose plan ID appears in
 * planIds. An empty planIds returns an empty list without loading anything. A null load result is
 * passed on as null with no report. An empty filtered result sends a non-fatal with the requested
 * IDs, the loaded IDs, the book ID and the source, and is still returned.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.scenario.GetLitresSubscriptionPlansInBookCardABScenario
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

class GetSubscriptionPlansForDravaZoScenario(
    private val getLitresSubscriptionPlansInBookCardABScenario: GetLitresSubscriptionPlansInBookCardABScenario,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
) {

    suspend operator fun invoke(
        planIds: List<Long>,
        bookId: Long?,
        sourceInternal: SourceInternal,
    ): List<LitresSubscriptionPlanDomain>? {
        if (planIds.isEmpty()) {
            return emptyList()
        }

        val priceList = getLitresSubscriptionPlansInBookCardABScenario()
        val availableSubscriptionListForSalesBlock = priceList
            ?.filter { item ->
                planIds.contains(item.subscriptionPlanType.planId)
            }

        // The `== true` check skips the report when the list is null.
        if (availableSubscriptionListForSalesBlock?.isEmpty() == true) {
            sendNonFatalUseCase(NonFatal.EmptySubscriptionPlansInfo(
                availablePlanIds = planIds,
                loadedPlanIds = priceList?.map { item -> item.subscriptionPlanType.planId },
                bookId = bookId,
                sourceInternal = sourceInternal
            ))
        }

        return availableSubscriptionListForSalesBlock
    }
}
