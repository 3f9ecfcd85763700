/*
 * Declares the suspending server calls for switching subscription plans. Prepare returns the
 * price, date, token and mode. Confirm takes that token and mode. Cancel takes only the current
 * offer id. Each call returns either a network failure or its result.
 */
package ru.calvovel.android.subscription.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.domain.models.ChangeSubscriptionPlanReadyDomain
import ru.calvovel.android.subscription.domain.models.PlanChangeModeDomain

interface ChangeSubscriptionPlanRepository {
    suspend fun cancelSubscriptionPlanChange(
        currentSubscriptionOfferId: Int
    ): Either<NetworkFailure, Unit>

    suspend fun confirmSubscriptionPlanChange(
        currentSubscriptionOfferId: Int,
        chosenTariffId: Int,
        operationToken: String,
        mode: PlanChangeModeDomain
    ): Either<NetworkFailure, Unit>

    /**
     * The returned token and mode are the values confirmSubscriptionPlanChange expects.
     */
    suspend fun prepareSubscriptionPlanChange(
        currentSubscriptionOfferId: Int,
        chosenTariffId: Int,
        isInstantPlanChangeEnabled: Boolean,
    ): Either<NetworkFailure, ChangeSubscriptionPlanReadyDomain>
}
