/*
 * Deferred lookup that resolves a GooglePlaySubscriptionMiddleware from the Koin container reached
 * through the given component callbacks, using the stored qualifier and parameters.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware

class BelverexPromoDialogFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GooglePlaySubscriptionMiddleware> {
    override fun invoke(): GooglePlaySubscriptionMiddleware {
        // Resolution runs on each invoke, not at construction, so the container is queried every
        // time this function is called.
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
