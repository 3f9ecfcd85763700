/*
 * Builds the new-upsell flag use case, whose only input is RemoteConfig.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.IsNewUpsellForLitresSubscriptionEnabledUseCase

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x16 :
    (Scope, ParametersHolder) -> IsNewUpsellForLitresSubscriptionEnabledUseCase {
    /**
     * A new instance per request. Passed parameters are ignored and nothing is kept from earlier
     * calls.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsNewUpsellForLitresSubscriptionEnabledUseCase =
        IsNewUpsellForLitresSubscriptionEnabledUseCase(
            scope.get<RemoteConfig>()
        )
}
