/*
 * Fetches the user's rebills by passing straight through to RebillService, returning either a
 * NetworkFailure or the rebill list without changing it.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.common.rebill.RebillService

class RequestUserRebillsUseCase(
    private val rebillService: RebillService
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<RebillDomain>> {
        return rebillService.requestRebills()
    }
}
