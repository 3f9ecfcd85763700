/*
 * Function object that asks the component's Koin scope for a Logger on every call, using the
 * optional qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class SplashActivitySpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // A missing Logger definition makes Koin throw instead of returning null.
        return scope.get<Logger>(Logger::class, qualifier, parameters)
    }
}
