/*
 * Koin factory definition that builds PrepareRateDialogUseCase around the repository.
 */
package ru.calvovel.android.rateapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.rateapp.domain.PrepareRateDialogUseCase
import ru.calvovel.android.rateapp.domain.RateAppRepository

class RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> PrepareRateDialogUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): PrepareRateDialogUseCase {
        // This resolves the single bound under RateAppRepository, so every use case shares one
        // repository.
        val repository: RateAppRepository = scope.get()
        return PrepareRateDialogUseCase(repository)
    }
}
