/*
 * Function object that, when called, asks the component's Koin scope for a BookProvider, using the
 * optional qualifier and parameters it was built with.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.splash.providers.BookProvider

class SplashActivitySpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // Koin throws when no definition matches, and the provider is returned as Any?.
        return scope.get<BookProvider>(BookProvider::class, qualifier, parameters)
    }
}
