package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.usecase.LoadSequenceInfoScenario

/**
 * Koin factory for LoadSequenceInfoScenario, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> LoadSequenceInfoScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): LoadSequenceInfoScenario =
        LoadSequenceInfoScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
