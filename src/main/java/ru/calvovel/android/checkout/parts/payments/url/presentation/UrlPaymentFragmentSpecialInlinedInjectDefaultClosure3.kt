/*
 * Hands out an AppConfigurationProvider whenever it is invoked, getting the Koin scope that
 * belongs to the component callbacks and resolving the provider there with the kept qualifier and
 * parameters.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class UrlPaymentFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppConfigurationProvider {
    override fun invoke(): AppConfigurationProvider {
        val scope = callbacks.getKoinScope()
        // A null qualifier selects the definition registered without a name for this type.
        return scope.get(
            AppConfigurationProvider::class,
            qualifier,
            parameters
        )
    }
}
