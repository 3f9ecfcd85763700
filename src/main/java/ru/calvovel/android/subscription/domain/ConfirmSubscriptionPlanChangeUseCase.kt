/*
 * Confirms a subscription plan change by forwarding the current offer id, chosen tariff id,
 * operation token and mode to the change-plan repository, and returns its Either result as is.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.domain.models.PlanChangeModeDomain
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

class ConfirmSubscriptionPlanChangeUseCase(
    private val changeSubscriptionPlanRepository: ChangeSubscriptionPlanRepository
) {

    /**
     * No ids, token or mode are checked here, so empty or out-of-range values reach the repository
     * unchanged.
     */
    suspend operator fun invoke(
        currentSubscriptionOfferId: Int,
        chosenTariffId: Int,
        operationToken: String,
        mode: PlanChangeModeDomain
    ): Either<NetworkFailure, Unit> {
        return changeSubscriptionPlanRepository.confirmSubscriptionPlanChange(
            currentSubscriptionOfferId = currentSubscriptionOfferId,
            chosenTariffId = chosenTariffId,
            operationToken = operationToken,
            mode = mode
        )
    }
}
