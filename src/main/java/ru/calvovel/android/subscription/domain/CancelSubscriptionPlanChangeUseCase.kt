/*
 * Cancels a pending subscription plan change by passing the current offer id straight to the
 * change-plan repository and returning its result unchanged.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

class CancelSubscriptionPlanChangeUseCase(
    private val changeSubscriptionPlanRepository: ChangeSubscriptionPlanRepository
) {

    suspend operator fun invoke(
        currentSubscriptionOfferId: Int
    ): Either<NetworkFailure, Unit> {
        // The caller gets either a NetworkFailure or Unit, so success reports completion only.
        return changeSubscriptionPlanRepository.cancelSubscriptionPlanChange(
            currentSubscriptionOfferId = currentSubscriptionOfferId
        )
    }
}
