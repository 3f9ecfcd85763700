package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.usecase.SendSequenceFollowClickEventUseCase

/**
 * Koin factory for SendSequenceFollowClickEventUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x2 :
    (Scope, ParametersHolder) -> SendSequenceFollowClickEventUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendSequenceFollowClickEventUseCase =
        SendSequenceFollowClickEventUseCase(scope.get())
}
