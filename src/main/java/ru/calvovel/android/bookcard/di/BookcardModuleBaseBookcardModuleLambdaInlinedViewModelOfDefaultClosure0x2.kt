/*
 * Creates an AllMetaInfoViewModel from seven dependencies resolved out of the given Koin scope: a
 * SavedStateHandle, the persons meta-info creator, the app navigator, the detailed book-info
 * scenario, the role-label use case, the person-click analytics scenario and a dispatcher
 * provider.
 */
package ru.calvovel.android.bookcard.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.analytics.SendPersonClickEventScenario
import ru.calvovel.android.bookcard.domain.creator.AllPersonsMetaInfoCreator
import ru.calvovel.android.bookcard.presentation.AllMetaInfoViewModel
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase

/**
 * Returns ViewModel rather than Any, like the other view-model factory in this package, and builds
 * a new view model on every invoke.
 */
class BookcardModuleBaseBookcardModuleLambdaInlinedViewModelOfDefaultClosure0x2 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Arguments are resolved top to bottom, starting with SavedStateHandle. Because all of them
     * are named, their order here need not match the constructor's parameter order. A failed
     * lookup stops construction before the later get calls run.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): ViewModel =
        AllMetaInfoViewModel(
            savedStateHandle = Scope.get(
                clazz = SavedStateHandle::class,
                qualifier = null,
                parameters = null
            ),
            allPersonsMetaInfoCreator = Scope.get(
                clazz = AllPersonsMetaInfoCreator::class,
                qualifier = null,
                parameters = null
            ),
            navigator = Scope.get(
                clazz = AppNavigator::class,
                qualifier = null,
                parameters = null
            ),
            getDetailedCardBookInfoFoundationScenario = Scope.get(
                clazz = GetDetailedCardBookInfoFoundationScenario::class,
                qualifier = null,
                parameters = null
            ),
            getRoleLabelFromRoleTypeUseCase = Scope.get(
                clazz = GetRoleLabelFromRoleTypeUseCase::class,
                qualifier = null,
                parameters = null
            ),
            sendPersonClickEventScenario = Scope.get(
                clazz = SendPersonClickEventScenario::class,
                qualifier = null,
                parameters = null
            ),
            coroutineDispatcherProvider = Scope.get(
                clazz = CoroutineDispatcherProvider::class,
                qualifier = null,
                parameters = null
            ),
        )
}
