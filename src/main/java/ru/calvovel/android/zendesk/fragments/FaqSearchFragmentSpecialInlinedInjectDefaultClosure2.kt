/*
 * Supplies a FaqManager on demand. Each invoke asks the Koin container, reached through the stored
 * ComponentCallbacks, for that type with the optional qualifier and parameters.
 */
package ru.calvovel.android.zendesk.fragments

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.zendesk.data.FaqManager

class FaqSearchFragmentSpecialInlinedInjectDefaultClosure2(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<FaqManager> {

    override fun invoke(): FaqManager {
        // The lookup happens only when invoked, not at construction, so every call resolves again
        // through the container.
        return AppConfigurationHelper.getKoin(callbacks).get(
            FaqManager::class, qualifier, parameters
        )
    }
}
