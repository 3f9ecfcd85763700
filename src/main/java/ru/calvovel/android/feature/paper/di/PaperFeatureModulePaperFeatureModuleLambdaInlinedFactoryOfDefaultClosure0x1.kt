/*
 * Koin factory function that resolves an AnalyticManager from the given scope and wraps it in a
 * new PaperDetailAnalyticsImpl on every call, ignoring the parameters holder.
 */
package ru.calvovel.android.feature.paper.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.feature.paper.domain.analytics.PaperDetailAnalyticsImpl

class PaperFeatureModulePaperFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PaperDetailAnalyticsImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PaperDetailAnalyticsImpl {
        // Koin throws here if the scope has no AnalyticManager definition.
        val manager = scope.get<AnalyticManager>()
        return PaperDetailAnalyticsImpl(manager)
    }
}
