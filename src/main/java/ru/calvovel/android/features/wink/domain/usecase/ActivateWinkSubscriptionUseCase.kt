/*
 * Passes wink subscription activation to the injected repository and returns its Either result
 * unchanged.
 */
package ru.calvovel.android.features.wink.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.wink.domain.WinkRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class ActivateWinkSubscriptionUseCase(private val winkRepository: WinkRepository) {

    /**
     * As an operator invoke, callers write useCase() to run it.
     */
    suspend operator fun invoke(): Either<NetworkFailure, Unit> {
        return winkRepository.activateWinkSubscription()
    }

}
