/*
 * Koin definition lambda that assembles a HomePageRepositoryImpl from the homepage API, the app
 * configuration provider and the resource provider found in the scope. Each invoke returns a new
 * repository. It depends only on scope bindings, not on call-site parameters, and the three
 * lookups run in constructor order.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.homepage.data.repository.HomePageRepositoryImpl
import ru.calvovel.android.network.foundation.homepage.HomepageApi
import ru.calvovel.android.resourceprovider.ResourceProvider

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val api = scope.get<HomepageApi>(HomepageApi::class, null, null)
        val appConfigurationProvider =
            scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null, null)
        val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
        return HomePageRepositoryImpl(api, appConfigurationProvider, resourceProvider)
    }
}
