/*
 * Builds a LoadArtListByUrlDataScenario from GetStringUrlFromArtListUrlDataUseCase and
 * LoadArtListByUrlUseCase, both resolved by type from the calling scope in constructor order; the
 * parameters holder is never read.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

internal class EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = LoadArtListByUrlDataScenario(
        scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
        scope.get<LoadArtListByUrlUseCase>()
    )
}
