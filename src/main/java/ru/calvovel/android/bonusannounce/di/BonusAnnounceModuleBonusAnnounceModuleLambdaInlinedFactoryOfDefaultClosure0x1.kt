/*
 * Builds an IsNeedToShowBonusAnnounceUseCase for Koin by fetching its three collaborators from the
 * given scope by type, with no qualifier and no parameters. It then passes them to the constructor
 * in order. The ParametersHolder is never read, and each call returns a new use case.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAnnounceUseCase
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> IsNeedToShowBonusAnnounceUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsNeedToShowBonusAnnounceUseCase {
        val bonusAnnounceRepository: BonusAnnounceRepository = scope.get(BonusAnnounceRepository::class, null, null)
        val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase =
            scope.get(IsLoyaltyProgramActiveUseCase::class, null, null)
        val sessionRepository: SessionRepository = scope.get(SessionRepository::class, null, null)
        // A scope.get for a type with no definition throws before this line is reached, so no
        // partly built use case is ever returned.
        return IsNeedToShowBonusAnnounceUseCase(bonusAnnounceRepository, isLoyaltyProgramActiveUseCase, sessionRepository)
    }
}
