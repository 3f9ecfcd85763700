/*
 * Builds ConsumeInAppUseCase for the effect handler from the GoogleBillingRepository singleton,
 * AppAnalytics and a Logger.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.logger.Logger

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, ConsumeInAppUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): ConsumeInAppUseCase {
        // Here the repository parameter is named billingRepository, while some sibling use cases
        // call theirs googleBillingRepository, so the name must match this constructor. Null
        // qualifier and parameters pick each type's default definition.
        return ConsumeInAppUseCase(
            billingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null
            ),
            analytics = scope.get<AppAnalytics>(
                AppAnalytics::class,
                null,
                null,
            ),
            logger = scope.get<Logger>(
                Logger::class,
                null,
                null,
            )
        )
    }
}
