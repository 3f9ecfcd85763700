/*
 * Builds a LoadArtListByUrlDataScenario from two dependencies looked up in the Koin scope it
 * receives. The parameters holder is ignored, so callers cannot pass per-call values.
 */
package ru.calvovel.android.di.sequence


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

/**
 * Has the shape Koin uses for a definition, taking a scope and parameters, and returns the built
 * object typed only as Any.
 */
class SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Both use cases are resolved before construction. The second lookup asks for exactly the
        // type that the sibling 0x3x2 closure constructs.
        return LoadArtListByUrlDataScenario(
            getStringUrlFromArtListUrlDataUseCase = scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            loadArtListByUrlUseCase = scope.get<LoadArtListByUrlUseCase>(LoadArtListByUrlUseCase::class)
            )
    }
}
