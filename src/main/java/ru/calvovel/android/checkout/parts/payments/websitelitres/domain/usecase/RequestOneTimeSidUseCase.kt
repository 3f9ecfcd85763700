/*
 * Exposes the repository's one-time sid request as an invocable use case, passing its Either
 * result through without mapping or handling failures.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase

import ru.calvovel.android.checkout.parts.payments.websitelitres.customset.WebSiteLitresPaymentRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class RequestOneTimeSidUseCase(
    private val repository: WebSiteLitresPaymentRepository
) {

    suspend operator fun invoke(): Either<CatalitNetworkFailure, String> =
        repository.requestOneTimeSid()
}
