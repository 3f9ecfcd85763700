/*
 * Supplies Koin with a PaperOrdersRemoteDataSource by wrapping the default PurchaseApi definition;
 * the repository factory later pulls this source back out of the scope.
 */
package ru.calvovel.android.paper.orderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersRemoteDataSource

class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> PaperOrdersRemoteDataSource {

    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersRemoteDataSource {
        // Throws if no unqualified PurchaseApi is registered.
        val api: PurchaseApi = scope.get(PurchaseApi::class, null, null)
        return PaperOrdersRemoteDataSource(api)
    }
}
