/*
 * Builds a PaperOrdersRemoteDataSource on each call, taking its single dependency from the Koin
 * scope by type.
 */
package ru.calvovel.android.paperorderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paperorderhistory.data.source.PaperOrdersRemoteDataSource

/** Koin factory definition for [PaperOrdersRemoteDataSource]. */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> PaperOrdersRemoteDataSource {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersRemoteDataSource {
        // get() infers the PurchaseApi type from the constructor, so that API must be registered
        // elsewhere in the graph.
        return PaperOrdersRemoteDataSource(scope.get())
    }
}
