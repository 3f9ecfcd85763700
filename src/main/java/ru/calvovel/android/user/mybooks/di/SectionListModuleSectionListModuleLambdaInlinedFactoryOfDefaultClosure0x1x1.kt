/*
 * Supplies the instance for a Koin factory of LoadArtListByUrlDataScenario. It resolves the
 * URL-string use case and the list-loading use case by type from the scope it is given. It passes
 * them to the constructor in that order, and each request yields a new scenario.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class SectionListModuleSectionListModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 : Function2<Scope, ParametersHolder, LoadArtListByUrlDataScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoadArtListByUrlDataScenario {
        // A null qualifier and null parameters select the unqualified definition of this type from
        // the scope or its linked scopes.
        val getStringUrlFromArtListUrlDataUseCase = scope.get<GetStringUrlFromArtListUrlDataUseCase>(null, null)
        val loadArtListByUrlUseCase = scope.get<LoadArtListByUrlUseCase>(null, null)
        return LoadArtListByUrlDataScenario(getStringUrlFromArtListUrlDataUseCase, loadArtListByUrlUseCase)
    }
}
