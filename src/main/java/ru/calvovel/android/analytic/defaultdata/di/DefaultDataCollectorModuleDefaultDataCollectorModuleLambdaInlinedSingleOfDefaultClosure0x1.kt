/*
 * Builds a DefaultDataCollectorImpl for Koin by resolving each of its ten constructor dependencies
 * from the given scope. An instance of this class is the definition passed to single in the
 * collector module, so Koin keeps the one object that invoke returns.
 */
package ru.calvovel.android.analytic.defaultdata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.defaultdata.DefaultDataCollectorImpl
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.analytic.manager.provider.VarioQubeProvider
import ru.calvovel.android.analytic.manager.provider.subscription.SubscriptionProvider
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.providers.app.ApplicationDataProvider
import ru.calvovel.android.providers.device.DeviceInfoProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider

class DefaultDataCollectorModuleDefaultDataCollectorModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DefaultDataCollectorImpl {

    /**
     * The parameters holder is not read, and every argument comes from the scope. Arguments are
     * positional, so their order must match the constructor's parameter order. Koin fails
     * resolution if any of these types is not registered.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultDataCollectorImpl {
        return DefaultDataCollectorImpl(
            scope.get<AnalyticManager>(),
            scope.get<UserProvider>(),
            scope.get<BelverexProvider>(),
            scope.get<SubscriptionProvider>(),
            scope.get<VarioQubeProvider>(),
            scope.get<ApplicationDataProvider>(),
            scope.get<DeviceInfoProvider>(),
            scope.get<UserAuthObserver>(),
            scope.get<PreferencesRepository>(),
            scope.get<CreateOrGetSuperSidUseCase>()
        )
    }
}
