/*
 * Builds a PaperOrdersHistoryUiMapper on each call from three dependencies resolved from the Koin
 * scope.
 */
package ru.calvovel.android.paperorderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paperorderhistory.presentation.mapper.PaperOrdersHistoryUiMapper

/** Koin factory definition for [PaperOrdersHistoryUiMapper]. */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> PaperOrdersHistoryUiMapper {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersHistoryUiMapper {
        // Each get() infers its type from the matching constructor parameter, and the holder's
        // parameters are ignored.
        return PaperOrdersHistoryUiMapper(scope.get(), scope.get(), scope.get())
    }
}
