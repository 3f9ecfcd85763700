/*
 * Constructs an OldBonusProgramBannerRepositoryImpl for Koin, filling both constructor parameters
 * with instances resolved from the given scope.
 */
package ru.calvovel.android.oldbonus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.oldbonus.data.OldBonusProgramBannerRepositoryImpl

class OldBonusModuleOldBonusModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> OldBonusProgramBannerRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): OldBonusProgramBannerRepositoryImpl {
        // A missing definition for either parameter type makes Koin throw here.
        return OldBonusProgramBannerRepositoryImpl(
            scope.get(),
            scope.get(),
        )
    }
}
