/*
 * Koin definition that builds UiModeSensitiveContextProvider from CurrentActivityProvider and the
 * LTDarkThemeManager singleton, so it shares the same manager instance as other consumers.
 */
package ru.calvovel.android.darkmode.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.darkmode.UiModeSensitiveContextProvider
import ru.calvovel.android.providers.CurrentActivityProvider

class DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UiModeSensitiveContextProvider {

    override fun invoke(scope: Scope, holder: ParametersHolder): UiModeSensitiveContextProvider {
        // CurrentActivityProvider must be bound outside darkmodeModule for this lookup to succeed.
        val provider = scope.get<CurrentActivityProvider>(CurrentActivityProvider::class, null, null)
        val manager = scope.get<LTDarkThemeManager>(LTDarkThemeManager::class, null, null)
        return UiModeSensitiveContextProvider(provider, manager)
    }
}
