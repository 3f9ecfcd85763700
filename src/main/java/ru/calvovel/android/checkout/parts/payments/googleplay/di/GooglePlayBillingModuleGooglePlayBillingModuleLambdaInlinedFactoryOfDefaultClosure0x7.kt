/*
 * Builds LaunchBillingFlowUseCase from the GoogleBillingRepository singleton and AppAnalytics.
 * Both the effect handler and PurchaseSubscriptionScenario request it.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.LaunchBillingFlowUseCase
import ru.calvovel.android.core.analytics.AppAnalytics

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, LaunchBillingFlowUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): LaunchBillingFlowUseCase {
        // Because the entry is a factory, the handler and the scenario each get their own
        // instance. State kept inside one instance is not visible to the other; only state held in
        // the shared repository is.
        return LaunchBillingFlowUseCase(
            billingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null
            ),
            analytics = scope.get<AppAnalytics>(
                AppAnalytics::class,
                null,
                null
            )
        )
    }
}
