/*
 * Builds GooglePlayPaymentReducer for its factory entry and injects only
 * EffectsAfterTerminalStateUseCase, which it looks up by type in the resolving scope.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentReducer

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, GooglePlayPaymentReducer> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): GooglePlayPaymentReducer {
        // If no definition for EffectsAfterTerminalStateUseCase can be reached from this scope,
        // Koin throws here and no reducer is produced.
        return GooglePlayPaymentReducer(
            effectsAfterTerminalStateUseCase = scope.get<EffectsAfterTerminalStateUseCase>(
                EffectsAfterTerminalStateUseCase::class,
                null,
                null
            )
        )
    }
}
