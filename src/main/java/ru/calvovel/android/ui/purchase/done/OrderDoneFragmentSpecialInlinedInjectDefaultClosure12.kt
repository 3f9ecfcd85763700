/*
 * Fetches a Logger from the Koin scope of the stored component whenever it is invoked.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure12(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Logger {
    /**
     * Qualifier and parameter factory are forwarded as-is and may be null.
     */
    override fun invoke(): Logger {
        return callbacks.getKoinScope().get(Logger::class, qualifier, parameters)
    }
}
