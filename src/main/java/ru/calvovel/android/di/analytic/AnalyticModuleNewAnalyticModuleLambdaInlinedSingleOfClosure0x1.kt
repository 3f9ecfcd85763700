/*
 * Function object that constructs the AppConnectionAnalyticsTracker from the Koin scope, resolving
 * its state repository, analytic manager, application-scope provider and dispatcher provider
 * positionally in constructor order; the parameters holder is ignored.
 */
package ru.calvovel.android.di.analytic

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class AnalyticModuleNewAnalyticModuleLambdaInlinedSingleOfClosure0x1 : Function2<Scope, ParametersHolder, AppConnectionAnalyticsTracker> {
    /**
     * Constructing the tracker starts its collection coroutine, so each invocation launches
     * another collector.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConnectionAnalyticsTracker = AppConnectionAnalyticsTracker(scope.get<AppConnectionStateRepository>(null, null), scope.get<AnalyticManager>(null, null), scope.get<ApplicationScopeProvider>(null, null), scope.get<CoroutineDispatcherProvider>(null, null))
}
