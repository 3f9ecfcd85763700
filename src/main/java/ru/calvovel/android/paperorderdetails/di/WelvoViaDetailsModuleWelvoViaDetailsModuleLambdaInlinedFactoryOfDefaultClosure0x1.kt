/*
 * Creates a new CancelOrderRepositoryImpl on each resolution, taking the purchase API and the
 * coroutine dispatcher provider from the Koin scope.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.paperorderdetails.data.CancelOrderRepositoryImpl

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, CancelOrderRepositoryImpl> {
    /**
     * parameters is unused. If either dependency has no definition in the scope, get throws and no
     * repository is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelOrderRepositoryImpl {
        return CancelOrderRepositoryImpl(
            scope.get<PurchaseApi>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
