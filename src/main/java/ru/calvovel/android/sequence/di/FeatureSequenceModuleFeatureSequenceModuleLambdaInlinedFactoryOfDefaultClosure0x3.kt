package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.usecase.GetParentSequenceNameUseCase

/**
 * Koin factory for GetParentSequenceNameUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetParentSequenceNameUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetParentSequenceNameUseCase =
        GetParentSequenceNameUseCase(scope.get())
}
