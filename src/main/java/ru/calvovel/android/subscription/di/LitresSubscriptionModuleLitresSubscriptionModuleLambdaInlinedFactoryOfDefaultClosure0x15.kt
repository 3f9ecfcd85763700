/*
 * Builds the upsell dashboard scenario from five scope lookups: the dashboard repository, the
 * subscription use case, the cold-user check, the similar-books URL use case and the renewal-date
 * formatter.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.usecase.GetIsColdUserUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPurchaseUpsellDashboardScenario
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x15 :
    (Scope, ParametersHolder) -> GetLitresSubscriptionPurchaseUpsellDashboardScenario {
    /**
     * None of these five types is defined in this module. Each must be registered in some loaded
     * module, and a missing one makes this factory fail at its first request rather than at module
     * load.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLitresSubscriptionPurchaseUpsellDashboardScenario =
        GetLitresSubscriptionPurchaseUpsellDashboardScenario(
            scope.get<DashboardRepository>(),
            scope.get<GetLitresSubscriptionUseCase>(),
            scope.get<GetIsColdUserUseCase>(),
            scope.get<GetUrlForSimilarBooksUseCase>(),
            scope.get<SubscriptionRenewalDateFormatter>()
        )
}
