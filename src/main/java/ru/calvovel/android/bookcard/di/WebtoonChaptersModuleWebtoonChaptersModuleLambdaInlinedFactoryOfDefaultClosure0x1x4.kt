/*
 * Wraps the pagination repository, resolved from the Koin scope, in a new
 * SubscribeBooksArtListUseCase; the state and first-page use cases depend on the same repository
 * type.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x4() : Function2<Scope, ParametersHolder, SubscribeBooksArtListUseCase> {
    override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): SubscribeBooksArtListUseCase {
        // Uses the same unqualified, parameterless lookup as the other pagination-based
        // definitions.
        val data = `$this$factory`.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null)
        return SubscribeBooksArtListUseCase(data)
    }
}
