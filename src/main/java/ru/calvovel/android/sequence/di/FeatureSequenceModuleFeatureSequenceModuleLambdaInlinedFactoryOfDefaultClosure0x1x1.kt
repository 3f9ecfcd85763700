package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.domain.usecase.SubscribeBooksCountStateUseCase
import ru.calvovel.android.booklist.ui.holders.BookListComposeScreenStatesHolder

/**
 * Resolves the holder from the calling scope, so it only works inside a SequenceBelveToGraph
 * scope where the holder is scoped.
 */
class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    Function2<Scope, ParametersHolder, SubscribeBooksCountStateUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeBooksCountStateUseCase {
        val statesHolder = scope.get<BookListComposeScreenStatesHolder>()
        return SubscribeBooksCountStateUseCase(statesHolder)
    }
}
