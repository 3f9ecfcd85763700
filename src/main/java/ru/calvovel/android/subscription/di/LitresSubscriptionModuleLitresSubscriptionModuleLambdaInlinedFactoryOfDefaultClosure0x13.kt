/*
 * Builds the change-plan config scenario from remote config, the non-fatal reporting use case and
 * the logger.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.scenario.GetSubscriptionPlansChangePlanConfigScenario

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x13 :
    (Scope, ParametersHolder) -> GetSubscriptionPlansChangePlanConfigScenario {
    /**
     * Closure 0x14 asks for this type. Like 0x12, it pairs a config source with non-fatal
     * reporting and logging.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubscriptionPlansChangePlanConfigScenario =
        GetSubscriptionPlansChangePlanConfigScenario(scope.get<RemoteConfig>(), scope.get<SendNonFatalUseCase>(), scope.get<Logger>())
}
