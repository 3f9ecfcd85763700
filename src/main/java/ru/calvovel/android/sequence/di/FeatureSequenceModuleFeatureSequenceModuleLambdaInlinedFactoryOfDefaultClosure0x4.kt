package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.usecase.GetSequenceSubscriptionByIdAsFlowUseCase

/**
 * Koin factory for GetSequenceSubscriptionByIdAsFlowUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetSequenceSubscriptionByIdAsFlowUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetSequenceSubscriptionByIdAsFlowUseCase =
        GetSequenceSubscriptionByIdAsFlowUseCase(scope.get())
}
