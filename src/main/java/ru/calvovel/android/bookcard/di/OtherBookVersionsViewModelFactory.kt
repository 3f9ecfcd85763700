/*
 * Factory function returning ViewModel that builds the other-book-versions view model, taking its
 * saved state, use cases, event handlers, listener holder, list creator and dispatcher provider
 * from the scope.
 */
package ru.calvovel.android.bookcard.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.presentation.ui.otherversions.OtherBookVersionsViewModel

class OtherBookVersionsViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // The saved state handle is resolved like every other argument, so the scope must be able
        // to supply one for this view model.
        return OtherBookVersionsViewModel(
            savedStateHandle = scope.get(),
            getLinkedBooksWithGroupsUseCase = scope.get(),
            userEventsHandler = scope.get(),
            globalListenersHolder = scope.get(),
            globalEventsHandler = scope.get(),
            otherVersionsListCreator = scope.get(),
            getIsSafeModeUnspecifiedOrEnabledUseCase = scope.get(),
            coroutineDispatcherProvider = scope.get(),
            playOrPauseAudioBookScenario = scope.get(),
            isDraftRebrandingEnabledUseCase = scope.get(),
        )
    }
}
