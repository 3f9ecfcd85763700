/*
 * Resolves an Input3DsCodeUseCase from the Koin scope tied to a component, wrapped as a
 * no-argument function so the lookup runs only when it is called.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.threeds

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.Input3DsCodeUseCase

class ThreedSecureFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Input3DsCodeUseCase> {

    /**
     * Each call fetches the scope again and asks it for the use case by class, passing the
     * optional qualifier and parameters; Koin throws if no matching definition exists.
     */
    override fun invoke(): Input3DsCodeUseCase = callbacks.getKoinScope().get(
        Input3DsCodeUseCase::class,
        qualifier,
        function
    )
}
