package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase

/**
 * Koin factory for RemoveIsAppBarExpandedStateUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x3 :
    (Scope, ParametersHolder) -> RemoveIsAppBarExpandedStateUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveIsAppBarExpandedStateUseCase =
        RemoveIsAppBarExpandedStateUseCase(scope.get())
}
