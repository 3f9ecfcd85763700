/*
 * Passes the experimental flag to the plans repository and returns its list unchanged, so null and
 * an empty list stay distinct for the caller.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository

class GetLitresSubscriptionPlansUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionPlansRepository,
) {

    suspend operator fun invoke(experimental: Boolean): List<LitresSubscriptionPlanDomain>? {
        return litresSubscriptionRepository.loadPlans(experimental)
    }
}
