/*
 * Waits to obtain OrderDoneNavigation until invoked, then resolves it from the Koin scope attached
 * to the stored component callbacks.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class OrderDoneFragmentSpecialInlinedInjectDefaultClosure9(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val function: (() -> ParametersHolder)?
) : () -> OrderDoneNavigation {
    /**
     * Koin fails this call if no matching definition is registered.
     */
    override fun invoke(): OrderDoneNavigation = callbacks.getKoinScope().get(OrderDoneNavigation::class, qualifier, function)
}
