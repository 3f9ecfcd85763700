/*
 * Builds a SendBookCardOpenAnalyticsUseCase for Koin from three dependencies resolved in the given
 * scope: the AnalyticManager, the AppsFlyer params builder and AppAnalytics.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.core.analytics.AppAnalytics

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x8: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The params builder comes from its own registered definition; a missing dependency makes
        // this call throw.
        return SendBookCardOpenAnalyticsUseCase(
            analyticManager = scope.get<AnalyticManager>(),
            appsFlyerEventParamsBuilder = scope.get<AppsFlyerEventParamsBuilder>(),
            appAnalytics = scope.get<AppAnalytics>()
        )
    }

}
