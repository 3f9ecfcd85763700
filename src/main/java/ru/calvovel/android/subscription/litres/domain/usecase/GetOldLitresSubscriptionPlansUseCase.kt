/*
 * Loads the plans with both repository flags false and returns the successful value, or null when
 * rightOrNull yields none; it reads no A/B test status.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository

class GetOldLitresSubscriptionPlansUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionPlansRepository,
) {

    suspend operator fun invoke(): List<LitresSubscriptionPlanDomain>? {
        return litresSubscriptionRepository.loadPlans(false, false).rightOrNull()
    }
}
