/*
 * Builds HandleBillingResultUseCase for its factory entry from three unqualified lookups: Logger,
 * AppAnalytics and AnalyticManager.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.logger.Logger

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    Function2<Scope, ParametersHolder, HandleBillingResultUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): HandleBillingResultUseCase {
        // Arguments are passed by name, so their order does not affect which parameter gets which
        // object. The lookups run in the order written, and the first type Koin cannot resolve
        // aborts construction with an exception.
        return HandleBillingResultUseCase(
            logger = scope.get<Logger>(
                Logger::class,
                null,
                null
            ),
            appAnalytics = scope.get<AppAnalytics>(
                AppAnalytics::class,
                null,
                null
            ),
            analyticManager = scope.get<AnalyticManager>(
                AnalyticManager::class,
                null,
                null
            )
        )
    }
}
