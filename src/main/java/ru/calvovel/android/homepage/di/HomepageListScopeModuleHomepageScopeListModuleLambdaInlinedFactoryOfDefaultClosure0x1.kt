/*
 * Builds GetStringUrlFromArtListUrlDataUseCase from three URL providers: similar books, sequence
 * books and advertising similar books.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlForSequenceBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAdvertisingSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase

class HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> GetStringUrlFromArtListUrlDataUseCase {
    /**
     * It is built through a root-level definition, so it resolves with or without a list scope,
     * and none of its three dependencies belongs to that scope. Each one is requested by type with
     * no qualifier or parameters, so exactly one unqualified definition of each must be loaded.
     */
    override fun invoke(_scope: Scope, holder: ParametersHolder): GetStringUrlFromArtListUrlDataUseCase = GetStringUrlFromArtListUrlDataUseCase(
        getUrlForSimilarBooksUseCase = _scope.get<GetUrlForSimilarBooksUseCase>(
            qualifier = null,
            parameters = null
        ),
        getStringUrlForSequenceBooksScenario = _scope.get<GetStringUrlForSequenceBooksScenario>(
            qualifier = null,
            parameters = null
        ),
        getUrlForAdvertisingSimilarBooksUseCase = _scope.get<GetUrlForAdvertisingSimilarBooksUseCase>(
            qualifier = null,
            parameters = null
        )
    )
}
