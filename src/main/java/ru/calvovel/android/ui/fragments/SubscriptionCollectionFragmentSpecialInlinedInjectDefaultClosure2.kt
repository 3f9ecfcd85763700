/*
 * Each invocation asks the Koin container reached through the stored ComponentCallbacks for a
 * GooglePlaySubscriptionMiddleware, passing on the given qualifier and parameters.
 */
package ru.calvovel.android.ui.fragments

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware

class SubscriptionCollectionFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Nothing is cached here, so every call does a new Koin lookup.
     */
    override fun invoke(): Any = AppConfigurationHelper.getKoin(callbacks)
        .get<GooglePlaySubscriptionMiddleware>(qualifier, parameters)
}
