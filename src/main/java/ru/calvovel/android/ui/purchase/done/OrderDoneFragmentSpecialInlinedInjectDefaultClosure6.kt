/*
 * Resolves an LTPurchaseManager from the Koin scope of the given Android component when invoked,
 * passing the stored qualifier and parameter supplier through unchanged.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.billing.LTPurchaseManager

internal class OrderDoneFragmentSpecialInlinedInjectDefaultClosure6(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val function: (() -> ParametersHolder)?
) : () -> LTPurchaseManager {
    /**
     * Nothing is cached here, so every call repeats the scope lookup.
     */
    override fun invoke(): LTPurchaseManager = callbacks.getKoinScope().get(LTPurchaseManager::class, qualifier, function)
}
