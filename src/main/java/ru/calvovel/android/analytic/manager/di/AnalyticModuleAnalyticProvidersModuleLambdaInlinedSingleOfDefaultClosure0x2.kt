/*
 * Builds a SuperSidRepositoryImpl for Koin on top of the PreferencesRepository resolved from the
 * given scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.data.SuperSidRepositoryImpl
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedSingleOfDefaultClosure0x2: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Any injection parameters passed in are ignored.
        return SuperSidRepositoryImpl(scope.get<PreferencesRepository>())

    }
}
