/*
 * Koin factory body that returns a new WaitTimeExpiredUseCase per lookup; it takes no dependencies
 * and ignores both the scope and the parameters.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.WaitTimeExpiredUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> WaitTimeExpiredUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): WaitTimeExpiredUseCase =
        WaitTimeExpiredUseCase()
}
