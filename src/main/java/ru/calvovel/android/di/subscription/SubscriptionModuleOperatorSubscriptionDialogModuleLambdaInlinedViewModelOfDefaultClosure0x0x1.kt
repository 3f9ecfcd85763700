/*
 * Builds OperatorSubscriptionHasProblemViewModel for the dialog scope from the dialog-type
 * scenario, the dont-remind update use case, a coroutine dispatcher provider and the app
 * navigator.
 */
package ru.calvovel.android.di.subscription

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.subscription.UpdateDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.GetUserHasProblemDialogTypeScenario
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemViewModel

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, ph: ParametersHolder): ViewModel {
        // Resolved from the dialog scope, this yields the scoped scenario instance shared by every
        // view model created in that scope, while the update use case below is a new factory
        // instance each time.
        val getUserHasProblemDialogTypeScenario = scope.get<GetUserHasProblemDialogTypeScenario>()
        val updateDontRemindSubscriptionStatusUseCase = scope.get<UpdateDontRemindSubscriptionStatusUseCase>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val router = scope.get<AppNavigator>()
        return OperatorSubscriptionHasProblemViewModel(getUserHasProblemDialogTypeScenario, updateDontRemindSubscriptionStatusUseCase, dispatcherProvider, router)
    }
}
