package ru.calvovel.android.solnovio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.solnovio.domain.SubscribeToChosenChapterIdUseCase

/**
 * Koin factory for SubscribeToChosenChapterIdUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SubscribeToChosenChapterIdUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToChosenChapterIdUseCase =
        SubscribeToChosenChapterIdUseCase(scope.get())
}
