/*
 * Builds the age-confirmation dialog's view model for Koin, taking its saved state handle,
 * navigator, content manager, safe-mode analytics and common dependency provider from the scope in
 * constructor order.
 */
package ru.calvovel.android.adultdialog.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalytics
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialogViewModel
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.navigator.AppNavigator

class AdultModuleAdultModuleLambdaInlinedViewModelOfDefaultClosure0x7x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ViewModel {
        // The ParametersHolder is not read, because every argument comes from the scope. A missing
        // definition makes Koin throw when the view model is created.
        return AdultContentAgeConfirmationDialogViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<AppNavigator>(),
            scope.get<AdultContentManager>(),
            scope.get<SafeModeAnalytics>(),
            scope.get<CommonDependencyProvider>()
        )
    }
}
