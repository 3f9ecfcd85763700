/*
 * Returns a new LoyaltyLevelCreator on each request; the creator takes no constructor arguments,
 * so neither the scope nor the parameters are used.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bonusannounce.presentation.creator.LoyaltyLevelCreator

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> LoyaltyLevelCreator {

    override fun invoke(scope: Scope, holder: ParametersHolder): LoyaltyLevelCreator {
        return LoyaltyLevelCreator()
    }
}
