/*
 * Creates the SubscriptionAnalyticsImpl singleton from one dependency resolved by type from the
 * scope; it runs on first request and ignores passed parameters.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.impl.SubscriptionAnalyticsImpl

class OldAppAnalyticsModuleOldAppAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, SubscriptionAnalyticsImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SubscriptionAnalyticsImpl = SubscriptionAnalyticsImpl(
        scope.get(
            qualifier = null,
            parameters = null
        )
    )
}
