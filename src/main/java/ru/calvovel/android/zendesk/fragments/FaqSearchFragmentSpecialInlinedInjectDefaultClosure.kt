/*
 * Supplies a FaqNavigator on demand. Each invoke asks the Koin container, reached through the
 * stored ComponentCallbacks, for that type and forwards the optional qualifier and parameters.
 */
package ru.calvovel.android.zendesk.fragments

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.zendesk.FaqNavigator

class FaqSearchFragmentSpecialInlinedInjectDefaultClosure(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<FaqNavigator> {

    override fun invoke(): FaqNavigator {
        // Nothing is cached, so every call performs a fresh lookup, and the container must be
        // ready by the time this runs.
        return AppConfigurationHelper.getKoin(callbacks).get(
                FaqNavigator::class, qualifier, parameters
        )
    }
}
