/*
 * Builds LandingScreenItemsCreator for Koin from six dependencies taken from the scope: the tariff
 * use case, the benefit item creator, the bookshelf switch check, the app configuration provider,
 * the introductory period check and the landing banner check.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionWithTariffUseCase
import ru.calvovel.android.subscription.domain.IsBookShelfLandingSwitchAvailableUseCase
import ru.calvovel.android.subscription.domain.IsSubscriptionLandingBannerEnabledUseCase
import ru.calvovel.android.subscription.presentation.LandingScreenItemsCreator
import ru.calvovel.android.subscription.presentation.LitresSubscriptionBenefitItemCreator

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The gets run in the written order, which must match the constructor's parameters. The
        // first type without a definition throws and stops construction. The three use cases
        // registered in litresSubscriptionViewModelModule arrive as fresh factory instances.
        return LandingScreenItemsCreator(
            scope.get(GetLitresSubscriptionWithTariffUseCase::class, null, null),
            scope.get(LitresSubscriptionBenefitItemCreator::class, null, null),
            scope.get(IsBookShelfLandingSwitchAvailableUseCase::class, null, null),
            scope.get(AppConfigurationProvider::class, null, null),
            scope.get(IsIntroductoryPeriodEnabledUseCase::class, null, null),
            scope.get(IsSubscriptionLandingBannerEnabledUseCase::class, null, null)
        )
    }
}
