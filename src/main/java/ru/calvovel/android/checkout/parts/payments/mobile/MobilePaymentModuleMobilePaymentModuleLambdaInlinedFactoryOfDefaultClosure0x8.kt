package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentReducer

/**
 * Koin factory for MobilePaymentReducer, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> MobilePaymentReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): MobilePaymentReducer =
        MobilePaymentReducer(scope.get())
}
