/*
 * Supplies a Logger on demand: each invoke fetches the Koin scope tied to the callbacks and asks
 * it for a Logger, forwarding the optional qualifier and parameters factory.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class UrlPaymentFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Logger {
    override fun invoke(): Logger {
        val scope = callbacks.getKoinScope()
        // Koin throws if no matching definition exists.
        return scope.get(
            Logger::class,
            qualifier,
            parameters
        )
    }
}
