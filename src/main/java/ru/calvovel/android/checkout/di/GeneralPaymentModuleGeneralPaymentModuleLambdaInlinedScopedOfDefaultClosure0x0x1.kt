/*
 * Creates an OrderRepositoryImpl from a purchase API, a time provider, an order mapper and a
 * dispatcher provider, all resolved from the Koin scope. The result is returned typed as Any.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.purchases.requestorder.data.OrderRepositoryImpl
import ru.calvovel.android.purchases.requestorder.data.mapper.PurchaseOrderMapper

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The four lookups run in this order before construction, so the first type without a
        // definition throws and stops the rest.
        val purchaseApi = scope.get<PurchaseApi>()
        val currentTimeProvider = scope.get<CurrentTimeProvider>()
        val purchaseOrderMapper = scope.get<PurchaseOrderMapper>()
        val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        // The local purchaseOrderMapper goes into the parameter named orderMapper. Named arguments
        // keep each value bound to the right parameter even if the constructor's parameter order
        // changes.
        return OrderRepositoryImpl(
            purchaseApi = purchaseApi,
            currentTimeProvider = currentTimeProvider,
            orderMapper = purchaseOrderMapper,
            coroutineDispatcherProvider = coroutineDispatcherProvider,
        )
    }
}
