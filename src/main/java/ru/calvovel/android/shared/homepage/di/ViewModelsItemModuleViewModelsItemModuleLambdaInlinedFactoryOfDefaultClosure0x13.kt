/*
 * Creates ForceHomepageRefreshUseCase around the HomepageRefreshRepository single, the same
 * instance CallRefreshHomepageUseCase receives, so forced and called refreshes share repository
 * state.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository
import ru.calvovel.android.shared.homepage.domain.usecase.ForceHomepageRefreshUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ForceHomepageRefreshUseCase(scope.get<HomepageRefreshRepository>())
    }
}
