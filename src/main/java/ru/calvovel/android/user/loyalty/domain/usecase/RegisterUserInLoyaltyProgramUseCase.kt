/*
 * Asks the repository to register in the loyalty program and returns its Either result unchanged,
 * so failures arrive as values.
 */
package ru.calvovel.android.user.loyalty.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.loyalty.domain.repository.LoyaltyRepository

class RegisterUserInLoyaltyProgramUseCase(
    private val loyaltyRepository: LoyaltyRepository,
) {
    suspend operator fun invoke(): Either<NetworkFailure, Unit> = loyaltyRepository.register()
}
