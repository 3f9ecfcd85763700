/*
 * Builds BonusAnnounceRepositoryImpl from the scope's LTPreferences. Because the module registers
 * the repository with singleOf, Koin keeps the first result and serves it for later requests of
 * the repository interface.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bonusannounce.data.BonusAnnounceRepositoryImpl
import ru.calvovel.android.core.preferences.LTPreferences

class BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> BonusAnnounceRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): BonusAnnounceRepositoryImpl {
        val preferences: LTPreferences = scope.get(LTPreferences::class, null, null)
        return BonusAnnounceRepositoryImpl(preferences)
    }
}
