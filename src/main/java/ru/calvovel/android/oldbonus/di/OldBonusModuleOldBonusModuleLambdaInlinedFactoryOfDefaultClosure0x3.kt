/*
 * Supplies Koin with a ResetLocalValueForCloseOldBonusProgramBannerUseCase built from a dependency
 * found in the given scope.
 */
package ru.calvovel.android.oldbonus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.oldbonus.domain.usecase.ResetLocalValueForCloseOldBonusProgramBannerUseCase

class OldBonusModuleOldBonusModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ResetLocalValueForCloseOldBonusProgramBannerUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ResetLocalValueForCloseOldBonusProgramBannerUseCase {
        // Whether get() returns a shared or a fresh instance depends on how that dependency's own
        // definition is registered in Koin.
        return ResetLocalValueForCloseOldBonusProgramBannerUseCase(scope.get())
    }
}
