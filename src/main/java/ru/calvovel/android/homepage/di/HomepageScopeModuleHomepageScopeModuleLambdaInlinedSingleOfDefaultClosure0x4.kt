/*
 * Builds an UpsellRepositoryImpl for a Koin definition from the scope's UpSaleApi and
 * CoroutineDispatcherProvider.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.homepage.data.repository.UpsellRepositoryImpl
import ru.calvovel.android.network.foundation.homepage.UpSaleApi

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Injection-time parameters are ignored, and both dependencies are passed in constructor
     * order: API first, then dispatcher provider.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return UpsellRepositoryImpl(scope.get<UpSaleApi>(), scope.get<CoroutineDispatcherProvider>())
    }
}
