/*
 * Constructs YearReviewViewModel from ShowYearReviewScenario and
 * YearReviewDialogOnSplashShowedUseCase, both declared as factories in this module, each time Koin
 * resolves the view model.
 */
package ru.calvovel.android.year.review.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashShowedUseCase
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario
import ru.calvovel.android.year.review.presentation.YearReviewViewModel

/**
 * Unlike the other closures, this one is typed to return ViewModel, and the module still casts its
 * result to YearReviewViewModel.
 */
public class YearReviewModuleYearReviewModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ViewModel {
        val scenario: ShowYearReviewScenario =
            scope.get(PackageInfoOrParametersCallbacks.d(scope, "$"+"this$"+"viewModel", it, "it", ShowYearReviewScenario::class.java), null, null)
        // The lookup is by class, and this use case is a factory, so every view model built here
        // gets its own use case instance.
        val showed: YearReviewDialogOnSplashShowedUseCase =
            scope.get(YearReviewDialogOnSplashShowedUseCase::class, null, null)
        
        return YearReviewViewModel(
              showYearReviewScenario = scenario,
              yearReviewDialogOnSplashShowedUseCase = showed
        )
    }
}
