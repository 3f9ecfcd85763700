/*
 * Builds a SelveNixBannerViewModel when Koin calls this object with a scope and parameters, and
 * fills all three constructor arguments from the scope.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel

// Koin factory that resolves every SelveNixBannerViewModel dependency from the scope
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x9x1 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The parameters holder is unused, so callers can't supply values at creation time.
        return SelveNixBannerViewModel(scope.get(), scope.get(), scope.get())
    }
}
