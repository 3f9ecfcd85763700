/*
 * Resolves MobileNavigation from the component's Koin scope on each invocation, handing the
 * optional qualifier and parameters function straight to the scope's get; nothing is cached here.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MobileNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> MobileNavigation {
    override fun invoke(): MobileNavigation {
        return callbacks.getKoinScope().get<MobileNavigation>(qualifier, function)
    }
}
