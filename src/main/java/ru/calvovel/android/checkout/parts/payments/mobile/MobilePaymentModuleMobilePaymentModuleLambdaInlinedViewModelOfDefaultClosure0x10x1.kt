package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentViewModel

/**
 * Koin view-model definition for PhonePaymentViewModel, a new view model per request: each
 * constructor argument is resolved from the scope by type.
 */
class MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x10x1 :
    (Scope, ParametersHolder) -> PhonePaymentViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): PhonePaymentViewModel =
        PhonePaymentViewModel(scope.get(), scope.get(), scope.get())
}
