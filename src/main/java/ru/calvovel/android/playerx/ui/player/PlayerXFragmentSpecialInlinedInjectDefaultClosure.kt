/*
 * Looks up a Logger from the Koin scope of the given component each time it is called, passing the
 * optional qualifier and parameters; Koin throws if no matching definition exists.
 */
package ru.calvovel.android.playerx.ui.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger

internal class PlayerXFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Logger {
    override fun invoke(): Logger {
        val scope: Scope = callbacks.getKoinScope()
        return scope.get(clazz = Logger::class, qualifier = qualifier, parameters = parameters)
    }
}
