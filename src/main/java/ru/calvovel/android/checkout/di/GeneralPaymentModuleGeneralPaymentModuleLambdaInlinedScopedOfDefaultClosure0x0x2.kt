/*
 * Returns a new OrderPaymentCompletedPublisher, whose constructor needs no dependencies, so the
 * scope and parameters go unread.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return OrderPaymentCompletedPublisher()
    }
}
