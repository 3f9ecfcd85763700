/*
 * Koin factory definition that builds SetNeedRateAppShowDialogUseCase around the repository.
 */
package ru.calvovel.android.rateapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.rateapp.domain.RateAppRepository
import ru.calvovel.android.rateapp.domain.SetNeedRateAppShowDialogUseCase

class RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SetNeedRateAppShowDialogUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetNeedRateAppShowDialogUseCase {
        // This is the same single RateAppRepository instance, so the flag it writes is the one
        // initRateDialog reads.
        val repository: RateAppRepository = scope.get()
        return SetNeedRateAppShowDialogUseCase(repository)
    }
}
