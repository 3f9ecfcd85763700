package ru.calvovel.android.reader.readernew.additional.lists.di

import androidx.compose.foundation.gestures.IndexedCaseFunction1
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DispatchLambda
import app.lambdas3.KoinDefinitionLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * The reader scope's lists repository and screen host are declared by IndexedCaseFunction1 case 11.
 */
@Suppress("UNCHECKED_CAST")
fun listsModule(): Module = module {
    // The screen's view models are root factories; each takes the repository (and args) from the
    // parameters the screen host passes.
    factory<ReaderListsViewModel>(definition = DefinitionDispatcher11(1) as Definition<ReaderListsViewModel>)
    factory<ReaderTocTabViewModel>(definition = DispatchLambda(4) as Definition<ReaderTocTabViewModel>)
    factory<ReaderBookmarksTabViewModel>(definition = DefinitionDispatcher14(2) as Definition<ReaderBookmarksTabViewModel>)
    factory<ReaderQuotesTabViewModel>(definition = KoinDefinitionLambda(5) as Definition<ReaderQuotesTabViewModel>)
    scope(newReaderScopeQualifier, IndexedCaseFunction1(11) as ScopeDSL.() -> Unit)
}
