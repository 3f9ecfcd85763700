/*
 * Builds a new SubscribeToIsAppBarExpandedStateUseCase on each request, passing it the
 * BookListStatesRepository resolved from the current scope.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository

class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 :
    Function2<Scope, ParametersHolder, SubscribeToIsAppBarExpandedStateUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToIsAppBarExpandedStateUseCase {
        // Koin looks in the calling SequenceBelveToGraph scope and then in its linked scopes, and
        // throws if no BookListStatesRepository definition is found.
        val statesHolder = scope.get<BookListStatesRepository>()
        return SubscribeToIsAppBarExpandedStateUseCase(statesHolder)
    }
}
