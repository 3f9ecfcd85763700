/*
 * Builds a GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario from
 * GetDetailedBookInfoWithServerBookSourceScenario, GetDetailedCardBookInfoUseCase and
 * CoroutineDispatcherProvider, all resolved in the calling scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x11 : (Scope, ParametersHolder) -> GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario {
    /**
     * The scenario and the use case both come from factory entries. The object built here
     * therefore holds two different GetDetailedCardBookInfoUseCase instances: the one passed in
     * directly, and the one inside the scenario built by
     * BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x10.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario = GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario(
        getDetailedBookInfoWithServerBookSourceScenario = scope.get<GetDetailedBookInfoWithServerBookSourceScenario>(null, null),
        getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>(null, null),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
    )
}
