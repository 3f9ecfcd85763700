/*
 * Constructs GetSimpleTagsListUseCase from the DashboardRepository found in the given scope,
 * ignoring the parameters; the module casts the Any result back to the use case type.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleTagsListUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = GetSimpleTagsListUseCase(scope.get<DashboardRepository>())
}
