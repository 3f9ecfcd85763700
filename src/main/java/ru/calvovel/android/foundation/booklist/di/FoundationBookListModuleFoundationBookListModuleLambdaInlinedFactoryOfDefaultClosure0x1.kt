/*
 * Koin definition that assembles a GetBooksFromSequenceUseCase by resolving four dependencies from
 * the calling Scope. Each one is looked up by class with no qualifier and no parameters, so only
 * the default binding of each type is used.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.sequence.SequenceRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForBooksFromSequenceScenario

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GetBooksFromSequenceUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetBooksFromSequenceUseCase {
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order. If any of the four types has no default binding, Koin throws here and no use case
        // is built.
        return GetBooksFromSequenceUseCase(
            scope.get(ArtListFoundationRepository::class, null, null),
            scope.get(SequenceRepository::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null),
            scope.get(GetUrlForBooksFromSequenceScenario::class, null, null)
        )
    }
}
