/*
 * Creates the order-details analytics implementation from the analytic manager and the feedback
 * campaign use case, both taken from the scope.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.paperorderdetails.domain.analytics.WelvoViaDetailsAnalyticsImpl

class WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    Function2<Scope, ParametersHolder, WelvoViaDetailsAnalyticsImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelvoViaDetailsAnalyticsImpl {
        // Neither dependency is declared in welvoViaDetailsModule, so resolution fails unless
        // other loaded modules supply both.
        return WelvoViaDetailsAnalyticsImpl(
            scope.get<AnalyticManager>(),
            scope.get<StartCampaignUseCase>(),
        )
    }
}
