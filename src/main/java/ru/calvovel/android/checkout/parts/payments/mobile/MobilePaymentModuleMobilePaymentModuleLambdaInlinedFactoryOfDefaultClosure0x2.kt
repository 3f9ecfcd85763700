/*
 * Koin factory body that builds a new AwaitPaymentOtpInfoUseCase on every lookup, backed by the
 * OrderRepository from the requestorder domain package.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.AwaitPaymentOtpInfoUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> AwaitPaymentOtpInfoUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): AwaitPaymentOtpInfoUseCase {
        // OrderRepository isn't declared in mobilePaymentModule, so another loaded module must
        // provide it.
        val repository: OrderRepository = scope.get(OrderRepository::class, null, null)
        return AwaitPaymentOtpInfoUseCase(repository)
    }
}
