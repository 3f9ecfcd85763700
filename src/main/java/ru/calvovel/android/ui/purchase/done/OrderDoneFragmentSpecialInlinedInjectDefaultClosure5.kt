/*
 * Resolves OrderDoneAnalytics from the Koin scope of the stored component whenever invoked.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.analytics.OrderDoneAnalytics

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OrderDoneAnalytics {
    /**
     * Each invocation performs a fresh lookup, using whatever qualifier and parameters were given.
     */
    override fun invoke(): OrderDoneAnalytics {
        return callbacks.getKoinScope().get(OrderDoneAnalytics::class, qualifier, parameters)
    }
}
