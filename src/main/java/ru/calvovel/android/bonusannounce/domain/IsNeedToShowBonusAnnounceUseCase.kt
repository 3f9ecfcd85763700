/*
 * Decides whether to show the bonus announce dialog from the stored shown flag, the session type
 * and the loyalty program state.
 */
package ru.calvovel.android.bonusannounce.domain

import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

class IsNeedToShowBonusAnnounceUseCase(
    private val bonusAnnounceRepository: BonusAnnounceRepository,
    private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
    private val sessionRepository: SessionRepository,
) {
    operator fun invoke(): Boolean {
        // True only when the dialog has not been shown, the session is not one with authorisation,
        // and the loyalty program is active. The && chain skips later checks once one fails.
        return bonusAnnounceRepository.isAnnounceDialogShown().not()
                && sessionRepository.getIsSessionWithAuthorisation().not()
                && isLoyaltyProgramActiveUseCase()
    }
}
