/*
 * Acts as a no-argument function that looks up an IsOldPaymentMethodsPurchaseSetSupportUseCase in
 * the Koin scope tied to the given component. The optional qualifier and parameters producer pass
 * through unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase

class BalanceWebViewFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<IsOldPaymentMethodsPurchaseSetSupportUseCase> {
    override fun invoke(): IsOldPaymentMethodsPurchaseSetSupportUseCase {
        // The lookup runs on every invoke, not at construction, so the scope must be available
        // then, and Koin throws if no matching definition exists.
        return callbacks.getKoinScope()
            .get<IsOldPaymentMethodsPurchaseSetSupportUseCase>(
                qualifier = qualifier,
                parameters = parameters,
            )
    }
}
