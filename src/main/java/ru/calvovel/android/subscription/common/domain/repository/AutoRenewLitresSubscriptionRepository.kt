/*
 * Contract for switching auto-renew on a subscription offer, returning a NetworkFailure or the
 * resulting status.
 */
package ru.calvovel.android.subscription.common.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.common.data.models.AutoRenewSubscriptionStatus

interface AutoRenewLitresSubscriptionRepository {
    /**
     * Argument order is offer id then flag, the reverse of
     * ChangeAutoRenewSubscriptionStatusUseCase.invoke.
     */
    suspend fun changeAutoRenewSubscriptionStatus(
            subscriptionOfferId: Long,
            isEnabled: Boolean
    ): Either<NetworkFailure, AutoRenewSubscriptionStatus>
}
