/*
 * Creates a BookListComposeScreenStatesHolder with no dependencies; because it is registered as
 * scoped, Koin runs it once per SequenceBelveToGraph scope and caches the result.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.holders.BookListComposeScreenStatesHolder

class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedScopedOfDefaultClosure0x1x1 :
    Function2<Scope, ParametersHolder, BookListComposeScreenStatesHolder> {
    override fun invoke(scope: Scope, holder: ParametersHolder): BookListComposeScreenStatesHolder {
        return BookListComposeScreenStatesHolder()
    }
}
