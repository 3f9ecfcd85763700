/*
 * Koin view-model definition for RateDialogViewModel. It resolves six dependencies by type from
 * the scope and passes them positionally to the constructor. The two rate-app use cases come from
 * factories in rateAppModule, so each view model gets its own instances. The dialog, dispatcher,
 * analytics and navigator types are not declared in that module and must come from other loaded
 * modules.
 */
package ru.calvovel.android.rateapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.rateapp.domain.ResetLaunchPreferencesRateAppDialogUseCase
import ru.calvovel.android.rateapp.domain.SetNeedRateAppShowDialogUseCase
import ru.calvovel.android.rateapp.presentation.RateDialogViewModel

class RateAppModuleRateAppModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> RateDialogViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): RateDialogViewModel {
        // This is a factory binding, so each call gets a new use case wrapping the shared
        // repository single.
        val setNeedShowDialogUseCase: SetNeedRateAppShowDialogUseCase = scope.get()
        val showDialogUseCase: ShowDialogUseCase = scope.get()
        val resetLaunchPreferencesUseCase: ResetLaunchPreferencesRateAppDialogUseCase = scope.get()
        val provider: CoroutineDispatcherProvider = scope.get()
        val analytics: AppAnalytics = scope.get()
        val navigator: AppNavigator = scope.get()
        // Argument order must match the constructor's parameter order, because several parameters
        // could not be told apart by name here.
        return RateDialogViewModel(
            setNeedShowDialogUseCase,
            showDialogUseCase,
            resetLaunchPreferencesUseCase,
            provider,
            analytics,
            navigator,
        )
    }
}
