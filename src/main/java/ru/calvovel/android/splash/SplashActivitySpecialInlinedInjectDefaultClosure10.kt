/*
 * On every invoke, looks up an AppAnalytics in the Koin scope of the held component callbacks,
 * forwarding the optional qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.analytics.AppAnalytics

class SplashActivitySpecialInlinedInjectDefaultClosure10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // A null qualifier picks the unqualified definition, and a missing definition makes Koin
        // throw.
        return scope.get<AppAnalytics>(AppAnalytics::class, qualifier, parameters)
    }
}
