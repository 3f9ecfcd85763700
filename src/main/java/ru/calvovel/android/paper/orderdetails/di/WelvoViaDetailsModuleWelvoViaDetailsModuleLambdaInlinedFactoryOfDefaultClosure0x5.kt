/*
 * Creates the remote data source with PurchaseApi resolved from the Koin scope, so the API must be
 * registered in a module loaded alongside this one; holder parameters are unused.
 */
package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paper.orderdetails.data.source.WelvoViaDetailsRemoteDataSource

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): WelvoViaDetailsRemoteDataSource {
        return WelvoViaDetailsRemoteDataSource(scope.get())
    }
}
