/*
 * Loads rebills from the network for the given payment systems, returning either a network failure
 * or the combined rebill list.
 */
package ru.calvovel.android.subscription.common.rebill.domain

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public interface UserRebillRepository {
    public suspend fun requestRebills(
        paymentSystems: Set<PaymentSystemDomain>
    ): Either<NetworkFailure, List<RebillDomain>>
}
