/*
 * Koin factory definition that builds a new GetUpsellBlocksUseCase on every request, backed by the
 * DashboardRepository resolved from the scope.
 */
package ru.calvovel.android.shared.upsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.shared.upsell.domain.GetUpsellBlocksUseCase

class UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetUpsellBlocksUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetUpsellBlocksUseCase {
        // Throws Koin's resolution error if no DashboardRepository is registered; the parameters
        // are ignored.
        val repository = scope.get<DashboardRepository>()
        return GetUpsellBlocksUseCase(repository)
    }
}
