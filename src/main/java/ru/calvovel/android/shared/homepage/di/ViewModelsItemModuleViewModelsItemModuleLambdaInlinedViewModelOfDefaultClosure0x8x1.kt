/*
 * Builds a DomainToggleViewModel when Koin asks this function object for one. invoke resolves all
 * eight constructor arguments by type from the given scope and ignores the passed parameters.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewModel

// Koin factory that resolves every DomainToggleViewModel dependency from the scope
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x8x1 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each get() infers its type from the argument position, so changing the constructor's
        // parameter types changes which definitions are looked up.
        return DomainToggleViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
