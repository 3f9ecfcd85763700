/*
 * Returns a FourthBookItemViewModel to Koin, filling its eight constructor parameters with values
 * resolved by type from the supplied scope.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x7x1 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder argument is ignored, so no values passed at creation reach the view model.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // run with scope as the receiver makes each unqualified get() call resolve against this
        // scope, and the block's last expression is returned.
        return scope.run {
            FourthBookItemViewModel(
                homepageAnalytic = get(),
                dispatcherProvider = get(),
                getFourthBookOfferUseCase = get(),
                appNavigator = get(),
                resourceProvider = get(),
                currencyManager = get(),
                currentTimeProvider = get(),
                getFourthBookOfferFlowUseCase = get()
            )
        }
    }
}
