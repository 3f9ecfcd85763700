/*
 * Creates a GetOldBonusProgramBannerUseCase, resolving all three constructor dependencies from the
 * Koin scope.
 */
package ru.calvovel.android.oldbonus.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.oldbonus.domain.usecase.GetOldBonusProgramBannerUseCase

class OldBonusModuleOldBonusModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetOldBonusProgramBannerUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetOldBonusProgramBannerUseCase {
        // Each get() infers its type from the matching constructor parameter, so the calls need no
        // change if parameters are reordered.
        return GetOldBonusProgramBannerUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
