/*
 * Looks up the HomepageFragmentProvider in the Koin scope of the given component, using the
 * optional qualifier and definition parameters.
 */
package ru.calvovel.android.homepage.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.homepage.di.HomepageFragmentProvider

class HomepageFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomepageFragmentProvider {

    /**
     * Every call repeats the lookup, so callers that need one stable reference should keep the
     * result.
     */
    override fun invoke(): HomepageFragmentProvider = callbacks.getKoinScope().get<HomepageFragmentProvider>(qualifier, parameters)
}
