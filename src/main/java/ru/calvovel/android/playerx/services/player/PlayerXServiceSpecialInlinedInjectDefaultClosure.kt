/*
 * Provides a Logger on demand. Nothing is resolved at construction, and each invoke looks one up
 * in the Koin scope of the given ComponentCallbacks.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class PlayerXServiceSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Logger {
    override fun invoke(): Logger {
        // A null qualifier selects the unqualified definition.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
