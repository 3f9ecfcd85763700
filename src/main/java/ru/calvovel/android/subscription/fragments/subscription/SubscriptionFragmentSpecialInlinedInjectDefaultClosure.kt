/*
 * Defers resolving a CardProcessingMiddleware until invoked. The stored component callbacks locate
 * the Koin instance, and the stored qualifier and parameters select the definition, so the object
 * can serve as a lazy initializer.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.CardProcessingMiddleware

// Resolves the CardProcessingMiddleware from Koin for the given component
class SubscriptionFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CardProcessingMiddleware> {

    /**
     * Nothing is cached here, so each invoke repeats the Koin lookup.
     */
    override fun invoke(): CardProcessingMiddleware {
        return AppConfigurationHelper.getKoin(callbacks).get(
            CardProcessingMiddleware::class,
            qualifier,
            parameters
        )
    }
}
