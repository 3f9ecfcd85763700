/*
 * Builds a CloseOldBonusProgramBannerUseCase from a Koin scope, resolving its single constructor
 * dependency there.
 */
package ru.calvovel.android.oldbonus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.oldbonus.domain.usecase.CloseOldBonusProgramBannerUseCase

class OldBonusModuleOldBonusModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CloseOldBonusProgramBannerUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): CloseOldBonusProgramBannerUseCase {
        // get() takes its type from the constructor parameter, and Koin throws if no definition
        // for that type is registered.
        return CloseOldBonusProgramBannerUseCase(scope.get())
    }
}
