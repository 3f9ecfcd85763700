/*
 * Fetches the user's rebills straight from RebillService, returning either a NetworkFailure or the
 * list unchanged, with no mapping here.
 */
package ru.calvovel.android.checkout.core.domain.usecase.user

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
