/*
 * Koin factory function for briviToModule that creates a BriviToAnalyticsImpl, resolving its
 * AnalyticManager from the scope doing the lookup.
 */
package ru.calvovel.android.features.brivito.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.features.brivito.analytics.BriviToAnalyticsImpl

class BriviToModuleBriviToModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, BriviToAnalyticsImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): BriviToAnalyticsImpl {
        // No qualifier and no parameters are passed, so the default AnalyticManager binding is
        // used and holder is ignored.
        return BriviToAnalyticsImpl(
            analyticManager = scope.get(AnalyticManager::class, null, null)
        )
    }
}
