/*
 * Koin definition lambda that builds a new GetDashBoardByUrlUseCase over the scope's
 * DashboardRepository. The content-block-list view model factory in this package asks the scope
 * for this use case type.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetDashBoardByUrlUseCase

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val repository = scope.get<DashboardRepository>(DashboardRepository::class, null, null)
        return GetDashBoardByUrlUseCase(repository)
    }
}
