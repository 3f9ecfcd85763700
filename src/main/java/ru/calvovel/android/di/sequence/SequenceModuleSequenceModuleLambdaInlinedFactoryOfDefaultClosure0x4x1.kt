/*
 * Builds LoadArtListByUrlDataScenario for the SequenceHeaderFragment scope's factory.
 * GetStringUrlFromArtListUrlDataUseCase is resolved by type from the calling Scope, and
 * LoadArtListByUrlUseCase comes from that scope's factory, which wraps the scope's shared paging
 * repository; parameters are ignored.
 */
package ru.calvovel.android.di.sequence

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x1 :
    (Scope, ParametersHolder) -> LoadArtListByUrlDataScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoadArtListByUrlDataScenario =
        LoadArtListByUrlDataScenario(
            scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            scope.get<LoadArtListByUrlUseCase>()
        )
}
