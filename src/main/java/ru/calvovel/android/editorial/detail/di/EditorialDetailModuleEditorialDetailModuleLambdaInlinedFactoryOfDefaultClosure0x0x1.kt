/*
 * Koin factory callback that builds a new LoadArtListByUrlDataScenario on every invoke. It
 * resolves a GetStringUrlFromArtListUrlDataUseCase and then a LoadArtListByUrlUseCase from the
 * given scope, in constructor order. The ParametersHolder is never read, so lookup parameters have
 * no effect.
 */
package ru.calvovel.android.editorial.detail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return LoadArtListByUrlDataScenario(
            scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            scope.get<LoadArtListByUrlUseCase>(),
        )
    }
}
