/*
 * Builds an IsIntroductoryPeriodEnabledUseCase around RemoteConfig from the Koin scope and ignores
 * passed parameters.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, IsIntroductoryPeriodEnabledUseCase> {
    /**
     * Each invoke makes a new use case, and RemoteConfig is resolved again each time.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = IsIntroductoryPeriodEnabledUseCase(scope.get<RemoteConfig>())
}
