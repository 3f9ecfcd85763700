/*
 * Builds ShouldShowOfflineModeByAppConnectionScenario for a single registration, so invoke runs
 * once per Koin application, on the first request. Its four constructor arguments are resolved at
 * that moment by parameter type, and later requests reuse the result.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario

class MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ShouldShowOfflineModeByAppConnectionScenario {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ShouldShowOfflineModeByAppConnectionScenario {
        return ShouldShowOfflineModeByAppConnectionScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
