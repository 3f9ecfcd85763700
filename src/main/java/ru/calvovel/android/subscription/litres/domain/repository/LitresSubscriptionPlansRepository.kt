/*
 * Declares one suspending call that loads subscription plans and returns either a NetworkFailure
 * or the plan list, taking experimental and all flags.
 */
package ru.calvovel.android.subscription.litres.domain.repository

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface LitresSubscriptionPlansRepository {
    suspend fun loadPlans(experimental: Boolean, all: Boolean): Either<NetworkFailure, List<LitresSubscriptionPlanDomain>>
}
