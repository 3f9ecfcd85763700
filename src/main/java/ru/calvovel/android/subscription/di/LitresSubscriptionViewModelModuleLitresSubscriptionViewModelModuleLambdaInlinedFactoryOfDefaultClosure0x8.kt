/*
 * Builds IsSubscriptionLandingBannerEnabledUseCase for its factory definition, handing it the
 * RemoteConfig found in the calling scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.IsSubscriptionLandingBannerEnabledUseCase

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any {
        // LandingScreenItemsCreator's factory triggers this lookup, so each landing creator gets
        // its own banner-check instance.
        return IsSubscriptionLandingBannerEnabledUseCase(
            scope.get(
                RemoteConfig::class,
                null,
                null
            )
        )
    }
}
