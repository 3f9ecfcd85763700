/*
 * Supplies a FaqAnalytics on demand. Each invoke asks the Koin container, reached through the
 * stored ComponentCallbacks, for that type and passes along the optional qualifier and parameters.
 */
package ru.calvovel.android.zendesk.fragments

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.analytics.FaqAnalytics

class FaqSearchFragmentSpecialInlinedInjectDefaultClosure3(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<FaqAnalytics> {

    override fun invoke(): FaqAnalytics {
        // Nothing is cached here, so every call resolves again, and the container must already be
        // available when it runs.
        return AppConfigurationHelper.getKoin(callbacks).get(
                FaqAnalytics::class, qualifier, parameters
        )
    }
}
