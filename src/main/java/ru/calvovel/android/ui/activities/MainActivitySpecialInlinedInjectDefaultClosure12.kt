/*
 * Supplies a Logger by asking the component's Koin scope on each call, forwarding the qualifier
 * and parameters unchanged; Koin throws when no Logger is defined.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class MainActivitySpecialInlinedInjectDefaultClosure12(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Logger {
    override fun invoke(): Logger =
        callbacks.getKoinScope().get(Logger::class, qualifier, parameters)
}
