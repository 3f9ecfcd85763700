/*
 * Acts as a no-argument function that looks up a WebsiteNavigation in the Koin scope tied to the
 * given component, passing along the optional qualifier and parameters.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BalanceWebViewFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<WebsiteNavigation> {
    override fun invoke(): WebsiteNavigation {
        // The lookup runs on every invoke rather than at construction, so the scope must exist
        // when this is called.
        return callbacks.getKoinScope()
            .get<WebsiteNavigation>(
                qualifier = qualifier,
                parameters = parameters,
            )
    }
}
