/*
 * Builds AcknowledgeInAppPurchaseUseCase from the GoogleBillingRepository singleton, a Logger and
 * AppAnalytics, for the factory entry that the effect handler consumes.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgeInAppPurchaseUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.logger.Logger

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, AcknowledgeInAppPurchaseUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): AcknowledgeInAppPurchaseUseCase {
        // Named arguments bind each lookup to its parameter, so Logger and AppAnalytics cannot be
        // swapped by position. Passing null as both qualifier and parameters selects the default,
        // unqualified definition of each type.
        return AcknowledgeInAppPurchaseUseCase(
            googleBillingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null
            ),
            logger = scope.get<Logger>(
                Logger::class,
                null,
                null,
            ),
            appAnalytics = scope.get<AppAnalytics>(
                AppAnalytics::class,
                null,
                null,
            )
        )
    }
}
