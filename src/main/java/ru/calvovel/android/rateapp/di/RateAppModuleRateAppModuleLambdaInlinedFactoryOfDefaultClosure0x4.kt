/*
 * Koin factory definition for the use case that resets launch preferences. It works directly on
 * PreferencesRepository rather than through RateAppRepository.
 */
package ru.calvovel.android.rateapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.rateapp.domain.ResetLaunchPreferencesRateAppDialogUseCase

class RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> ResetLaunchPreferencesRateAppDialogUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ResetLaunchPreferencesRateAppDialogUseCase {
        val repository: PreferencesRepository = scope.get()
        // TimeUtils is not declared in rateAppModule, so another loaded module must provide it.
        val utils: TimeUtils = scope.get()
        return ResetLaunchPreferencesRateAppDialogUseCase(repository, utils)
    }
}
