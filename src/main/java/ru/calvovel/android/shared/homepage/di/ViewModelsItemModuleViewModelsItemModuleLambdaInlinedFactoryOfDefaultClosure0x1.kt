/*
 * Builds GetHomePageTabsUseCase for the module's root factory by resolving its four constructor
 * dependencies from the scope it is given; the parameters holder is never read.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.dataloader.ApplicationDataLoader
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.domain.repository.HomePageRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetHomePageTabsUseCase

/**
 * The arguments are resolved left to right, so a missing definition makes the get for it throw
 * before the later lookups and the construction run; the module casts the Any result back.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = GetHomePageTabsUseCase(scope.get<HomePageRepository>(), scope.get<ResourceProvider>(), scope.get<AppConfigurationProvider>(), scope.get<ApplicationDataLoader>())
}
