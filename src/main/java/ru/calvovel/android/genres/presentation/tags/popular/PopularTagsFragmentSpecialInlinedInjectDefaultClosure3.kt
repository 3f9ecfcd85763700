/*
 * Defers fetching a Logger until invoked, then resolves it from the Koin scope of the given
 * component.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

internal class PopularTagsFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Logger {
    override fun invoke(): Logger {
        // Each invocation runs a new scope lookup with the same qualifier and parameter factory.
        return callbacks.getKoinScope().get(qualifier, parameters = parameters)
    }
}
