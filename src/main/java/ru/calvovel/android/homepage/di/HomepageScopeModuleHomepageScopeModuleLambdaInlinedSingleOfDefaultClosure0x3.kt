/*
 * Koin definition lambda that builds a DashboardRepositoryImpl from the DashboardApi and
 * CoroutineDispatcherProvider in the scope. The GetDashBoardByUrlUseCase factory in this package
 * resolves a DashboardRepository, and this class is the only code here that constructs one.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.homepage.DashboardApi
import ru.calvovel.android.shared.homepage.data.DashboardRepositoryImpl

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val api = scope.get<DashboardApi>(DashboardApi::class, null, null)
        val dispatcherProvider =
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        return DashboardRepositoryImpl(api, dispatcherProvider)
    }
}
