/*
 * Koin factory definition that resolves the LTDarkThemeManager singleton from the scope and wraps
 * it in a new GetDarkSettingsModeUseCase on every request.
 */
package ru.calvovel.android.darkmode.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.darkmode.domain.GetDarkSettingsModeUseCase

class DarkmodeModuleDarkmodeModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetDarkSettingsModeUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetDarkSettingsModeUseCase {
        val manager = scope.get<LTDarkThemeManager>(LTDarkThemeManager::class, null, null)
        return GetDarkSettingsModeUseCase(manager)
    }
}
