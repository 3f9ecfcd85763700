/*
 * Builds GetSimpleGenresListUseCase from DashboardRepository alone, as the tags list use case
 * does, and leaves the passed parameters untouched.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleGenresListUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = GetSimpleGenresListUseCase(scope.get<DashboardRepository>())
}
