/*
 * Assembles PromoSliderNavigationHelper for the root factory from six collaborators looked up in
 * the given scope, covering navigation, user auth and user data, the application scope, purchases
 * and the current dialog flow.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.PromoSliderNavigationHelper

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call returns a new helper, since the module registers this as a factory. A missing
     * definition throws at its own get, and later arguments are then never resolved; the
     * parameters holder is unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        PromoSliderNavigationHelper(
            scope.get<AppNavigator>(),
            scope.get<UserAuthObserver>(),
            scope.get<RequiredGetUserUseCase>(),
            scope.get<ApplicationScopeProvider>(),
            scope.get<PurchaseDependencyProvider>(),
            scope.get<FlowCurrentDialogUseCase>(),
        )
}
