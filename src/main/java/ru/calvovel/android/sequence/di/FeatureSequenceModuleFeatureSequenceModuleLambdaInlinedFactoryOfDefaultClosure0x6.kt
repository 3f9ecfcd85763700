package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.usecase.SubscribeToSequenceUseCase

/**
 * Koin factory for SubscribeToSequenceUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> SubscribeToSequenceUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToSequenceUseCase =
        SubscribeToSequenceUseCase(scope.get(), scope.get())
}
