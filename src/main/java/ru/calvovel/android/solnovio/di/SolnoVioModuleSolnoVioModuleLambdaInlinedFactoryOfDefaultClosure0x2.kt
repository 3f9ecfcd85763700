package ru.calvovel.android.solnovio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.solnovio.domain.UpdateChosenChapterIdUseCase

/**
 * Koin factory for UpdateChosenChapterIdUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UpdateChosenChapterIdUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateChosenChapterIdUseCase =
        UpdateChosenChapterIdUseCase(scope.get())
}
