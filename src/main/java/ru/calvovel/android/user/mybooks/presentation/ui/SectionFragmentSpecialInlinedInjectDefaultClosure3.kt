/*
 * Supplies an AppConfigurationProvider on demand from the Koin scope of the given component
 * callbacks, passing through the optional qualifier and parameter producer.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class SectionFragmentSpecialInlinedInjectDefaultClosure3 (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppConfigurationProvider
{
    override fun invoke(): AppConfigurationProvider {
        // Each invoke is a new scope lookup; whether the same provider instance comes back depends
        // on how Koin defines it.
        return callbacks.getKoinScope().get(clazz = AppConfigurationProvider::class, qualifier = qualifier,parameters = parameters)
    }

}
