/*
 * Koin factory definition creating IsUpsellForNextBookInSeriesEnabledUseCase around the
 * AbTestService found in the scope.
 */
package ru.calvovel.android.shared.upsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.shared.upsell.domain.IsUpsellForNextBookInSeriesEnabledUseCase

class UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> IsUpsellForNextBookInSeriesEnabledUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsUpsellForNextBookInSeriesEnabledUseCase {
        // AbTestService has no definition in this module, so another module loaded into the same
        // Koin application must supply it.
        val service = scope.get<AbTestService>()
        return IsUpsellForNextBookInSeriesEnabledUseCase(service)
    }
}
