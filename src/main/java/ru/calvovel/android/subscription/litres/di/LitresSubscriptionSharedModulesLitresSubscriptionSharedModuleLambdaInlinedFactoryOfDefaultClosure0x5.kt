/*
 * Builds a GetSubscriptionPlansScenario from three scope lookups: InAppDataRepository, the plans
 * repository and IsSubscriptionInGlobalAvailableUseCase. The plans repository is passed under the
 * parameter name litresSubscriptionRepository. If the nested use case is a factory, each invoke
 * builds it again, along with its own dependencies. The parameters holder is unused.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return GetSubscriptionPlansScenario(
            inAppDataRepository = scope.get<InAppDataRepository>(),
            litresSubscriptionRepository = scope.get<LitresSubscriptionPlansRepository>(),
            isSubscriptionInGlobalAvailableUseCase = scope.get<IsSubscriptionInGlobalAvailableUseCase>(),
        )
    }
}
