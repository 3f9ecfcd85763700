/*
 * Koin factory body that builds a new MobilePaymentReducer per lookup, with
 * EffectsAfterTerminalStateUseCase as its only dependency.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentReducer

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> MobilePaymentReducer {
    override fun invoke(scope: Scope, holder: ParametersHolder): MobilePaymentReducer {
        // Resolved from whichever scope asks; this use case is not declared in
        // mobilePaymentModule, so another module must provide it.
        val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase =
            scope.get(EffectsAfterTerminalStateUseCase::class, null, null)
        return MobilePaymentReducer(effectsAfterTerminalStateUseCase)
    }
}
