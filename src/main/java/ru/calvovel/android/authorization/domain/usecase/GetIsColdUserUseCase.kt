package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.utils.rightOrNull

/**
 * A cold user is one the server still asks to take the recommendations poll; a failed request
 * counts as not cold.
 */
class GetIsColdUserUseCase(
    private val userFoundationRepository: UserFoundationRepository
) {
    suspend operator fun invoke(): Boolean =
        userFoundationRepository.getDetailedUser().rightOrNull()?.isNeedShowRecommendationsPoll == true
}
