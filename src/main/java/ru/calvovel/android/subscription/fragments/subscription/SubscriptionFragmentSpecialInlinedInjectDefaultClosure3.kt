/*
 * Defers resolving a GooglePlaySubscriptionMiddleware until invoked. The stored component
 * callbacks locate the Koin instance, and the stored qualifier and parameters select which
 * definition Koin returns, so the object can serve as a lazy initializer.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware

// Resolves the GooglePlaySubscriptionMiddleware from Koin for the given component
class SubscriptionFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GooglePlaySubscriptionMiddleware> {

    /**
     * Each invoke repeats the lookup, and no instance is kept by this object.
     */
    override fun invoke(): GooglePlaySubscriptionMiddleware {
        return AppConfigurationHelper.getKoin(callbacks).get(
            GooglePlaySubscriptionMiddleware::class,
            qualifier,
            parameters
        )
    }
}
