/*
 * Provides PlayerAnalytics on demand by resolving it from the Koin scope of the given
 * ComponentCallbacks, passing the optional qualifier and parameter factory through unchanged.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics

class PlayerXServiceSpecialInlinedInjectDefaultClosure10(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerAnalytics {
    override fun invoke(): PlayerAnalytics {
        // Every call repeats the lookup; whether the same instance comes back depends on the Koin
        // definition.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
