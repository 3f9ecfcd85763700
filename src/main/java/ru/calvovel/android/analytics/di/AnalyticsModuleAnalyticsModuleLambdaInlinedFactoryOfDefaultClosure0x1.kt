/*
 * Koin factory that builds a DeepLinkAnalytics from the scope's AnalyticManager, ignoring the
 * parameters holder.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager

class AnalyticsModuleAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DeepLinkAnalytics {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeepLinkAnalytics {
        // Fails if the scope has no AnalyticManager definition.
        return DeepLinkAnalytics(scope.get<AnalyticManager>())
    }
}
