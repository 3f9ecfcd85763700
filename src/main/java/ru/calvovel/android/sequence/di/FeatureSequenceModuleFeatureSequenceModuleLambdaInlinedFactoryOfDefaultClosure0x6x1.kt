package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase

/**
 * Koin factory for SubscribeToIsAppBarExpandedStateUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x1 :
    (Scope, ParametersHolder) -> SubscribeToIsAppBarExpandedStateUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToIsAppBarExpandedStateUseCase =
        SubscribeToIsAppBarExpandedStateUseCase(scope.get())
}
