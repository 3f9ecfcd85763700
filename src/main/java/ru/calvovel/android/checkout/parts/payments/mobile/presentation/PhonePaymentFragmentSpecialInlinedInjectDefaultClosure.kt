/*
 * Supplier that looks up MobileNavigation in the Koin scope of the given component, passing on the
 * stored qualifier and parameters definition. Every invoke does a fresh lookup, and Koin throws if
 * no matching definition is registered.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhonePaymentFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
): () -> MobileNavigation {
    override fun invoke(): MobileNavigation =
        callbacks.getKoinScope().get(MobileNavigation::class, qualifier, function)
}
