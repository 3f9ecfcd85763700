package ru.calvovel.android.reader.readernew.additional.search.di

import app.di.definitions.DispatchFunction
import lambdas.LambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * Returns a Koin module whose reader-scope definitions (search repository, use cases and screen
 * host) are declared by DispatchFunction case 8.
 */
@Suppress("UNCHECKED_CAST")
fun searchModule(): Module = module {
    // A root factory: both use cases come from the parameters the screen host passes.
    factory<ReaderSearchViewModel>(definition = LambdaDispatcher(2) as Definition<ReaderSearchViewModel>)
    scope(newReaderScopeQualifier, DispatchFunction(8) as ScopeDSL.() -> Unit)
}
