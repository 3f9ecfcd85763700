/*
 * Defers fetching an AppNavigator until invoked, then resolves it from the Koin scope of the given
 * component.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.navigator.AppNavigator

internal class PopularTagsFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppNavigator {
    override fun invoke(): AppNavigator {
        // Every call repeats the lookup and passes the stored qualifier and parameter factory
        // through unchanged.
        return callbacks.getKoinScope().get(qualifier, parameters = parameters)
    }
}
