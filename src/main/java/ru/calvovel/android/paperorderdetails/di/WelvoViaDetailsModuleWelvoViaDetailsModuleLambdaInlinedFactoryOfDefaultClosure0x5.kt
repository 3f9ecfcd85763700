/*
 * Creates the remote data source around the purchase API taken from the scope.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.paperorderdetails.data.source.WelvoViaDetailsRemoteDataSource

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelvoViaDetailsRemoteDataSource {
        // Uses the same PurchaseApi lookup as the cancel-order repository factory, so both get
        // whatever API the graph resolves.
        return WelvoViaDetailsRemoteDataSource(
            scope.get<PurchaseApi>(),
        )
    }
}
