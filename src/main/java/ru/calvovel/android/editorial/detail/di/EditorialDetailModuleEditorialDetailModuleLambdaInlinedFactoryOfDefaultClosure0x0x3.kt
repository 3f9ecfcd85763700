/*
 * Performs the same construction as the 0x0x1 factory callback: a new LoadArtListByUrlDataScenario
 * per invoke, fed a GetStringUrlFromArtListUrlDataUseCase and a LoadArtListByUrlUseCase looked up
 * by type in the scope, with the ParametersHolder left unused.
 */
package ru.calvovel.android.editorial.detail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x3 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return LoadArtListByUrlDataScenario(
            scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            scope.get<LoadArtListByUrlUseCase>(),
        )
    }
}
