/*
 * Constructs GetContentTabsUseCase from HomePageRepository, the same repository type the tabs use
 * case resolves; nothing is taken from the parameters holder.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.HomePageRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetContentTabsUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetContentTabsUseCase(scope.get<HomePageRepository>())
    }
}
