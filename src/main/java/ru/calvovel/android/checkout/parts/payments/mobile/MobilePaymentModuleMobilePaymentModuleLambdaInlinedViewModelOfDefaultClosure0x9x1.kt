/*
 * Koin viewModel body for PhonePaymentViewModel, declared inside the PhonePaymentFragment scope.
 * The instance is kept in the ViewModelStore it is requested through, so it survives configuration
 * changes instead of being rebuilt on each lookup.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentViewModel

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x9x1 :
    (Scope, ParametersHolder) -> PhonePaymentViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): PhonePaymentViewModel {
        // This is the same MobilePaymentStateHandler type that PayByMobileScenario receives;
        // because mobilePaymentModule has no definition for it, it must be registered elsewhere.
        val handler: MobilePaymentStateHandler = scope.get(MobilePaymentStateHandler::class, null, null)
        val getListBookItemUseCase: GetListBookItemUseCase = scope.get(GetListBookItemUseCase::class, null, null)
        val getFormattedPriceWithDotUseCase: GetFormattedPriceWithDotUseCase =
            scope.get(GetFormattedPriceWithDotUseCase::class, null, null)
        return PhonePaymentViewModel(handler, getListBookItemUseCase, getFormattedPriceWithDotUseCase)
    }
}
