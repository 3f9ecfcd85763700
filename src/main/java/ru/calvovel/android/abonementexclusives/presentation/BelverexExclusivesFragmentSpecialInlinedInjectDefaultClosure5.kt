/*
 * Each invoke fetches RemoteConfig from the Koin scope of the stored ComponentCallbacks,
 * forwarding the held qualifier and nullable parameter factory, so nothing is resolved until the
 * function is called.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.remoteconfig.RemoteConfig

class BelverexExclusivesFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(RemoteConfig::class, qualifier, parameters)
    }
}
