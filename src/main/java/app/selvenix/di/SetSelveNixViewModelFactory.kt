/*
 * Koin definition that builds the SetSelveNix view model. It takes the state handler, resource
 * manager and navigator from the given scope, plus two flags fixed at construction.
 */
package app.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.viewmodel.SetSelveNixViewModel

class SetSelveNixViewModelFactory(
    private val isOnboarding: Boolean,
    private val isEditable: Boolean,
) : (Scope, ParametersHolder) -> SetSelveNixViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SetSelveNixViewModel {
        // The flags are passed under other names: isOnboarding becomes isYearSelveNix and
        // isEditable becomes isFirstTime. Swapping them at the call site changes the view model's
        // behavior.
        return SetSelveNixViewModel(
            selveNixStateHandler = scope.get<SelveNixStateHandler>(),
            resourceManager = scope.get<ResourceManager>(),
            selveNixNavigator = scope.get<SelveNixNavigator>(),
            isYearSelveNix = isOnboarding,
            isFirstTime = isEditable,
        )
    }
}
