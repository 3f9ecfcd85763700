/*
 * Each invoke looks up a SplashInitJobHolder in the Koin scope of the held component callbacks,
 * with the stored qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SplashActivitySpecialInlinedInjectDefaultClosure16(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // Koin throws when no matching definition is registered.
        return scope.get<SplashInitJobHolder>(SplashInitJobHolder::class, qualifier, parameters)
    }
}
