/*
 * Creates the OrderRepositoryImpl that the module keeps as a single bound to OrderRepository,
 * shared by the start, stop and check order-complete use cases.
 */
package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.data.repository.OrderRepositoryImpl
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.requestorder.data.mapper.PurchaseOrderMapper

class CheckOrderModuleCheckOrderModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, OrderRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderRepositoryImpl {
        // Resolved once, when the single is first created; later resolutions reuse that instance
        // and do not call get again.
        val api: PurchaseApi = scope.get()
        val currentTimeProvider: CurrentTimeProvider = scope.get()
        val purchaseOrderMapper: PurchaseOrderMapper = scope.get()
        return OrderRepositoryImpl(api, currentTimeProvider, purchaseOrderMapper)
    }
}
