/*
 * Resolves a UrlNavigation from the Koin scope of the given component on each invocation, passing
 * along the stored qualifier and parameter factory, which may both be null.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UrlPaymentFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UrlNavigation {
    override fun invoke(): UrlNavigation {
        // The scope is looked up anew on every call.
        val scope = callbacks.getKoinScope()
        return scope.get(
            UrlNavigation::class,
            qualifier,
            parameters
        )
    }
}
