/*
 * Function object that resolves a DiInitializer from the Koin scope of the held component each
 * time it is called, with the optional qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

class SplashActivitySpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // Koin throws when no definition matches, and the result is widened to Any?.
        return scope.get<DiInitializer>(DiInitializer::class, qualifier, parameters)
    }
}
