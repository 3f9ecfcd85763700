/*
 * On every invoke, looks up a CoroutineDispatcherProvider in the Koin scope of the given
 * component, forwarding the stored qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class SplashActivitySpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // If no matching definition is registered, the lookup throws rather than returning null.
        return scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, qualifier, parameters)
    }
}
