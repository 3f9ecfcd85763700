/*
 * Returns a new GetDynamicSliderTabUseCase holding the DashboardRepository resolved from the given
 * scope; the parameters passed in are not read.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetDynamicSliderTabUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = GetDynamicSliderTabUseCase(scope.get<DashboardRepository>())
}
