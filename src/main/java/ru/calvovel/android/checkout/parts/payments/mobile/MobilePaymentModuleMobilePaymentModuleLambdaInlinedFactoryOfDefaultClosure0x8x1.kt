/*
 * Koin factory body, registered inside the MobilePaymentFragment scope, that builds a
 * PayByMobileScenario from the scope's MobilePaymentStateHandler and GetSavedPhoneNumberUseCase.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8x1 :
    (Scope, ParametersHolder) -> PayByMobileScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): PayByMobileScenario {
        // MobilePaymentStateHandler has no definition in mobilePaymentModule, so Koin searches
        // this fragment scope, then its linked scopes, including the root.
        val handler: MobilePaymentStateHandler = scope.get(MobilePaymentStateHandler::class, null, null)
        val getSavedPhoneNumberUseCase: GetSavedPhoneNumberUseCase =
            scope.get(GetSavedPhoneNumberUseCase::class, null, null)
        return PayByMobileScenario(handler, getSavedPhoneNumberUseCase)
    }
}
