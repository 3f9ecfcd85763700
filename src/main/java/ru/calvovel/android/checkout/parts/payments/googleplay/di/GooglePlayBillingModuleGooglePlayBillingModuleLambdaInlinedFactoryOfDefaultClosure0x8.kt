/*
 * Builds PurchaseSubscriptionScenario, the factory entry that brings together app configuration,
 * in-app data lookup, launching the billing flow, analytics and logging. Its two dependencies from
 * this module, GetInAppDataUseCase and LaunchBillingFlowUseCase, are also factories. Each scenario
 * therefore gets fresh copies of them, all built over the shared GoogleBillingRepository.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.PurchaseSubscriptionScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.LaunchBillingFlowUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.logger.Logger

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    Function2<Scope, ParametersHolder, PurchaseSubscriptionScenario> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): PurchaseSubscriptionScenario {
        // The launch use case arrives under the constructor parameter
        // startGooglePlayPurchaseFlowUseCase, whose name differs from its type. The five lookups
        // run top to bottom, and the first unresolved type aborts creation with a Koin exception.
        return PurchaseSubscriptionScenario(
            appConfigurationProvider = scope.get<AppConfigurationProvider>(
                AppConfigurationProvider::class,
                null,
                null
            ),
            getInAppDataUseCase = scope.get<GetInAppDataUseCase>(
                GetInAppDataUseCase::class,
                null,
                null
            ),
            startGooglePlayPurchaseFlowUseCase = scope.get<LaunchBillingFlowUseCase>(
                LaunchBillingFlowUseCase::class,
                null,
                null
            ),
            appAnalytics = scope.get<AppAnalytics>(
                AppAnalytics::class,
                null,
                null
            ),
            logger = scope.get<Logger>(
                Logger::class,
                null,
                null
            )
        )
    }
}
