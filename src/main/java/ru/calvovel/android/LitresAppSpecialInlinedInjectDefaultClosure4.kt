/*
 * Yields SentryInitializer from the Koin scope of the given ComponentCallbacks each time it is
 * called.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.performance.sentry.SentryInitializer

class LitresAppSpecialInlinedInjectDefaultClosure4(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : Function0<SentryInitializer> {
    /**
     * The lookup is deferred to each call, so Koin must be started before invoke runs.
     */
    override fun invoke(): SentryInitializer = callbacks.getKoinScope().get(SentryInitializer::class, qualifier, parameters)
}
