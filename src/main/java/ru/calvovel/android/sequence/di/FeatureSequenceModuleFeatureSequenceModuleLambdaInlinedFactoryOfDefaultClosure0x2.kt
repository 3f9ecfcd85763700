package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase

/**
 * Koin factory for GetSequencePriceUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetSequencePriceUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetSequencePriceUseCase =
        GetSequencePriceUseCase(scope.get())
}
