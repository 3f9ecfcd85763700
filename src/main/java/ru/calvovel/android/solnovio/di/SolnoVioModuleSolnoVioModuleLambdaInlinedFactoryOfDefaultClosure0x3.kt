package ru.calvovel.android.solnovio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.solnovio.domain.RemoveChosenChapterIdUseCase

/**
 * Koin factory for RemoveChosenChapterIdUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> RemoveChosenChapterIdUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveChosenChapterIdUseCase =
        RemoveChosenChapterIdUseCase(scope.get())
}
