/*
 * Builds a PaperOrdersLocalDataSource on each call, taking its single dependency from the Koin
 * scope by type.
 */
package ru.calvovel.android.paperorderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paperorderhistory.data.source.PaperOrdersLocalDataSource

/** Koin factory definition for [PaperOrdersLocalDataSource]. */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PaperOrdersLocalDataSource {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersLocalDataSource {
        // The type for get() is inferred from the constructor parameter, and the holder's
        // parameters are ignored.
        return PaperOrdersLocalDataSource(scope.get())
    }
}
