/*
 * Creates a SequenceListViewModel by resolving seven dependencies from the given Koin scope: a
 * SavedStateHandle, the sequence book-list use case and creator, the app navigator, a resource
 * provider, the detailed book-info scenario and the safe-mode use case. Every argument is passed
 * by name and resolved by type alone, with no qualifier and no parameters.
 */
package ru.calvovel.android.bookcard.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.domain.creator.SequencesListCreator
import ru.calvovel.android.bookcard.presentation.SequenceListViewModel
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * The return type is ViewModel rather than Any, so callers can hand the result to lifecycle code
 * without a cast.
 */
class BookcardModuleBaseBookcardModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * SavedStateHandle is requested from the scope like any other dependency, so the scope must be
     * able to supply one when this runs. If it cannot, get throws before the remaining six
     * dependencies are resolved.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): ViewModel =
        SequenceListViewModel(
            savedStateHandle = Scope.get(
                clazz = SavedStateHandle::class,
                qualifier = null,
                parameters = null
            ),
            getBooksFromSequenceUseCase = Scope.get(
                clazz = GetBooksFromSequenceUseCase::class,
                qualifier = null,
                parameters = null
            ),
            sequencesListCreator = Scope.get(
                clazz = SequencesListCreator::class,
                qualifier = null,
                parameters = null
            ),
            navigator = Scope.get(
                clazz = AppNavigator::class,
                qualifier = null,
                parameters = null
            ),
            resourceProvider = Scope.get(
                clazz = ResourceProvider::class,
                qualifier = null,
                parameters = null
            ),
            getDetailedCardBookInfoFoundationScenario = Scope.get(
                clazz = GetDetailedCardBookInfoFoundationScenario::class,
                qualifier = null,
                parameters = null
            ),
            getIsSafeModeUnspecifiedOrEnabledUseCase = Scope.get(
                clazz = GetIsSafeModeUnspecifiedOrEnabledUseCase::class,
                qualifier = null,
                parameters = null
            ),
        )
}
