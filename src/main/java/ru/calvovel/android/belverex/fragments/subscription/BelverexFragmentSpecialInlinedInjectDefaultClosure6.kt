/*
 * Gives a SubscriptionAnalytics on request by looking it up in the component's Koin scope with the
 * stored qualifier and parameters.
 */
package ru.calvovel.android.belverex.fragments.subscription

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.analytics.SubscriptionAnalytics

class BelverexFragmentSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersDefinition: ParametersDefinition?
) :
    Function0<SubscriptionAnalytics> {
    /**
     * Nothing is cached here: every invoke performs a fresh Koin lookup, and an unmatched class
     * and qualifier make Koin throw.
     */
    override fun invoke(): SubscriptionAnalytics = callbacks.getKoinScope()
        .get(
            clazz = SubscriptionAnalytics::class,
            qualifier = qualifier,
            parameters = parametersDefinition
        )
}
