/*
 * Builds an IsOldBonusProgramActiveUseCase for Koin, taking its one constructor dependency from
 * the scope passed in.
 */
package ru.calvovel.android.oldbonus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.oldbonus.domain.usecase.IsOldBonusProgramActiveUseCase

class OldBonusModuleOldBonusModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> IsOldBonusProgramActiveUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsOldBonusProgramActiveUseCase {
        // The dependency's definition must be loaded before this runs.
        return IsOldBonusProgramActiveUseCase(scope.get())
    }
}
