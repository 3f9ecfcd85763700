/*
 * Builds a function object that, on each call, asks the Koin scope of the given component for a
 * BlikNavigation, passing along the optional qualifier and parameters.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BlikPaymentFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> BlikNavigation {
    /**
     * The lookup runs on every invocation, not at construction.
     */
    override fun invoke(): BlikNavigation =
        callbacks.getKoinScope().get(clazz = BlikNavigation::class, qualifier, parameters)
}
