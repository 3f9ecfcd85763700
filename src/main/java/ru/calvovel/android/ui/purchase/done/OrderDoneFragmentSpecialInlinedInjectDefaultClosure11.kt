/*
 * Produces CoroutineDispatcherProvider on demand by looking it up in the component's Koin scope,
 * using the stored qualifier and parameters.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure11(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CoroutineDispatcherProvider {
    /**
     * Koin resolves on every call, and a missing definition surfaces as a Koin exception.
     */
    override fun invoke(): CoroutineDispatcherProvider {
        return callbacks.getKoinScope().get(CoroutineDispatcherProvider::class, qualifier, parameters)
    }
}
