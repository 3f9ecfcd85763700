/*
 * Wraps the single HomepageRefreshRepository in a new CallRefreshHomepageUseCase on each call, so
 * every instance of this use case talks to that one shared repository.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository
import ru.calvovel.android.shared.homepage.domain.usecase.CallRefreshHomepageUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = CallRefreshHomepageUseCase(scope.get<HomepageRefreshRepository>())
}
