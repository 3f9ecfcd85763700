/*
 * Builds a CheckoutCompletionNavigatorImpl by resolving its three dependencies from the Koin scope
 * it is invoked with.
 */
package ru.calvovel.android.di.checkoutcompletion

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

// Koin factory definition that builds the navigator from scope dependencies
class CheckoutCompletionNavigatorModuleCheckoutCompletionNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CheckoutCompletionNavigatorImpl {
    /**
     * Each scope.get throws if its type has no definition in the scope, so no navigator is built
     * unless all three resolve.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckoutCompletionNavigatorImpl {
        val showDialogUseCase = scope.get<ShowDialogUseCase>()
        val activityShownObserver = scope.get<ActivityShownObserver>()
        val appConfigurationProvider = scope.get<AppConfigurationProvider>()
        // The arguments follow the constructor's parameter order.
        return CheckoutCompletionNavigatorImpl(
            showDialogUseCase,
            activityShownObserver,
            appConfigurationProvider
        )
    }
}
