/*
 * Looks up a HomepageDependencyProvider in the Koin scope of the given component, passing the
 * optional qualifier and parameters.
 */
package ru.calvovel.android.homepage.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider

class HomepageFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomepageDependencyProvider {

    /**
     * A new lookup runs on every invoke, and the Koin definition decides whether the same instance
     * comes back each time.
     */
    override fun invoke(): HomepageDependencyProvider = callbacks.getKoinScope().get<HomepageDependencyProvider>(qualifier, parameters)
}
