/*
 * Builds a PaperOrdersRepositoryImpl on each call from three dependencies resolved from the Koin
 * scope.
 */
package ru.calvovel.android.paperorderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paperorderhistory.data.repo.PaperOrdersRepositoryImpl

/** Koin factory definition for [PaperOrdersRepositoryImpl]. */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> PaperOrdersRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersRepositoryImpl {
        // Each get() is resolved independently by its parameter's type, and the holder's
        // parameters are never read.
        return PaperOrdersRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
