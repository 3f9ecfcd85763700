/*
 * Koin definition that builds LTDarkThemeManager from the repository and uiMode provider resolved
 * in the scope. Because it is registered with single, it runs once and the result is shared.
 */
package ru.calvovel.android.darkmode.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.darkmode.data.BaseLTDarkThemeRepository

class DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LTDarkThemeManager {

    override fun invoke(scope: Scope, holder: ParametersHolder): LTDarkThemeManager {
        // Neither dependency is bound in darkmodeModule, so another loaded module must provide it
        // or resolution fails.
        val repository = scope.get<BaseLTDarkThemeRepository>(BaseLTDarkThemeRepository::class, null, null)
        val provider = scope.get<ActivityUiModeDependencyProvider>(ActivityUiModeDependencyProvider::class, null, null)
        return LTDarkThemeManager(repository, provider)
    }
}
