/*
 * Supplies a CoroutineDispatcherProvider on demand by looking it up in the ComponentCallbacks'
 * Koin scope with the stored qualifier and optional parameter factory.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class PlayerXServiceSpecialInlinedInjectDefaultClosure2(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcherProvider {
    override fun invoke(): CoroutineDispatcherProvider {
        // The lookup runs on every call, and a missing definition fails here.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
